package app.data.transactions.actiondata;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

/**
 * Sets failed on the ActionDataImpl whose mId matches actionId.
 */
public final class SetActionDataFailedTransaction implements Realm.Transaction {
   public SetActionDataFailedTransaction(String actionId) {
      this.actionId = actionId;
   }

   @Override
   public final void execute(Realm realm) {
      RealmQuery query = realm.where(ActionDataImpl.class);
      query.equalTo("mId", actionId, Case.SENSITIVE);
      ActionDataImpl actionDataImpl = (ActionDataImpl) query.findFirst();
      // A null result changes nothing and raises no error.
      if (actionDataImpl != null) {
         actionDataImpl.setFailed(true);
      }
   }

   public final String actionId;
}
