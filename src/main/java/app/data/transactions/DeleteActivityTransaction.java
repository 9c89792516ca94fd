/*
 * Deletes the held Activity from its realm when execute runs; deleteFromRealm needs a managed,
 * valid object.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Activity;

public final class DeleteActivityTransaction implements Realm.Transaction {
   public DeleteActivityTransaction(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute(Realm realm) {
      activity.deleteFromRealm();
   }

   public final Activity activity;
}
