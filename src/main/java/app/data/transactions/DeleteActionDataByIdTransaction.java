package app.data.transactions;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

/**
 * Removes the ActionDataImpl whose mId matches actionId, if the query returns one.
 */
public final class DeleteActionDataByIdTransaction implements Realm.Transaction {
   public DeleteActionDataByIdTransaction(String actionId) {
      this.actionId = actionId;
   }

   @Override
   public final void execute(Realm realm) {
      RealmQuery query = realm.where(ActionDataImpl.class);
      query.equalTo("mId", actionId, Case.SENSITIVE);
      RealmObject actionData = (ActionDataImpl) query.findFirst();
      // A null result leaves the realm unchanged and raises no error.
      if (actionData != null) {
         actionData.deleteFromRealm();
      }
   }

   public final String actionId;
}
