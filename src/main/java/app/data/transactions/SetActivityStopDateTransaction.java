/*
 * Sets the held Activity's stop date to the Date given at construction, so the date is fixed when
 * the transaction is built, not when execute runs.
 */
package app.data.transactions;

import io.realm.Realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Activity;

public final class SetActivityStopDateTransaction implements Realm.Transaction {
   public SetActivityStopDateTransaction(Activity activity, Date stopDate) {
      this.activity = activity;
      this.stopDate = stopDate;
   }

   @Override
   public final void execute(Realm realm) {
      activity.setStopDate(stopDate);
   }

   public final Activity activity;
   public final Date stopDate;
}
