/*
 * Hands one ActionDataImpl to the realm through two calls when execute runs: a0 first, then j0
 * with false and a fresh empty HashMap.
 */
package app.data.transactions.actiondata;

import io.realm.Realm;

import java.util.HashMap;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

public final class InsertActionDataTransaction implements Realm.Transaction {
   public InsertActionDataTransaction(ActionDataImpl actionData) {
      this.actionData = actionData;
   }

   @Override
   public final void execute(Realm realm) {
      realm.a0(actionData);
      realm.j0(actionData, false, new HashMap<>());
   }

   public final ActionDataImpl actionData;
}
