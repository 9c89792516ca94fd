/*
 * Writes only the reason name onto the held Alarm during execute, leaving other fields alone; the
 * reason id is set by SetReasonIdTransaction.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Alarm;

public final class SetReasonNameTransaction implements Realm.Transaction {
   public SetReasonNameTransaction(Alarm alarm, String reasonName) {
      this.alarm = alarm;
      this.reasonName = reasonName;
   }

   @Override
   public final void execute(Realm realm) {
      alarm.setReasonName(reasonName);
   }

   public final Alarm alarm;
   public final String reasonName;
}
