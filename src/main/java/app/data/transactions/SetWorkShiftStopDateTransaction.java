/*
 * Sets the held WorkShift's stop date during a Realm write; the Date is the one chosen by the
 * caller at construction, not the time of execution.
 */
package app.data.transactions;

import io.realm.Realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.WorkShift;

public final class SetWorkShiftStopDateTransaction implements Realm.Transaction {
   public SetWorkShiftStopDateTransaction(WorkShift workShift, Date stopDate) {
      this.workShift = workShift;
      this.stopDate = stopDate;
   }

   @Override
   public final void execute(Realm realm) {
      workShift.setStopDate(stopDate);
   }

   public final WorkShift workShift;
   public final Date stopDate;
}
