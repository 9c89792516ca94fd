package app.data.transactions.actiondata;

import io.realm.Realm;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

/**
 * Copies actionData into the realm inside one write transaction.
 */
public final class InsertActionDataTransaction implements Realm.Transaction {
   public InsertActionDataTransaction(ActionDataImpl actionData) {
      this.actionData = actionData;
   }

   @Override
   public final void execute(Realm realm) {
      realm.copyToRealm(actionData);
   }

   public final ActionDataImpl actionData;
}
