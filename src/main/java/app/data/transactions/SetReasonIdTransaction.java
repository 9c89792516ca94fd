/*
 * Writes only the reason id onto the held Alarm during execute; the reason name is set by the
 * separate SetReasonNameTransaction.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Alarm;

public final class SetReasonIdTransaction implements Realm.Transaction {
   public SetReasonIdTransaction(Alarm alarm, String reasonId) {
      this.alarm = alarm;
      this.reasonId = reasonId;
   }

   @Override
   public final void execute(Realm realm) {
      alarm.setReasonId(reasonId);
   }

   public final Alarm alarm;
   public final String reasonId;
}
