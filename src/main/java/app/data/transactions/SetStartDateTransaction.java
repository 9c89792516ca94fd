/*
 * Sets the held Activity's start date to the Date passed at construction; a null Date is handed to
 * setStartDate as it is.
 */
package app.data.transactions;

import io.realm.Realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Activity;

public final class SetStartDateTransaction implements Realm.Transaction {
   public SetStartDateTransaction(Activity activity, Date startDate) {
      this.activity = activity;
      this.startDate = startDate;
   }

   @Override
   public final void execute(Realm realm) {
      activity.setStartDate(startDate);
   }

   public final Activity activity;
   public final Date startDate;
}
