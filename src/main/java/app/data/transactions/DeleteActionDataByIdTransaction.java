/*
 * Builds a query over ActionDataImpl through Outlines.newQuery, passes it the "mId" field name and
 * the stored action id, and deletes the object the query returns from the realm.
 */
package app.data.transactions;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import shared.code.util.outline.Outlines;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

public final class DeleteActionDataByIdTransaction implements Realm.Transaction {
   public DeleteActionDataByIdTransaction(String actionId) {
      this.actionId = actionId;
   }

   @Override
   public final void execute(Realm realm) {
      RealmQuery query = Outlines.newQuery(realm, realm, ActionDataImpl.class);
      query.i("mId", actionId, 1);
      RealmObject actionData = (ActionDataImpl) query.p();
      // A null result is skipped, so execute leaves the realm unchanged.
      if (actionData != null) {
         actionData.deleteFromRealm();
      }
   }

   public final String actionId;
}
