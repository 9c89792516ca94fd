/*
 * Builds an ActionDataImpl query through Outlines.newQuery with the "mId" field name and the
 * stored action id, and sets failed to true on the object it returns.
 */
package app.data.transactions.actiondata;

import io.realm.Realm;
import io.realm.RealmQuery;

import shared.code.util.outline.Outlines;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

public final class SetActionDataFailedTransaction implements Realm.Transaction {
   public SetActionDataFailedTransaction(String actionId) {
      this.actionId = actionId;
   }

   @Override
   public final void execute(Realm realm) {
      RealmQuery query = Outlines.newQuery(realm, realm, ActionDataImpl.class);
      query.i("mId", actionId, 1);
      ActionDataImpl actionDataImpl = (ActionDataImpl) query.p();
      // With a null result the flag is not set and the transaction changes nothing.
      if (actionDataImpl != null) {
         actionDataImpl.setFailed(true);
      }
   }

   public final String actionId;
}
