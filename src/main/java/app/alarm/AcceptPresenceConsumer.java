/*
 * Marks an assigned alarm as accepted by presence once an RxJava source emits.
 * AlarmController.observeIncomingAlarms subscribes one of these per incoming alarm to its
 * acceptAlarm call.
 */
package app.alarm;

import java.util.Objects;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import io.reactivex.functions.Consumer;

public final class AcceptPresenceConsumer implements Consumer {
    public final AlarmController owner;
    public final Alarm alarm;

    @Override
    public final void accept(Object value) {
        AlarmController owner = this.owner;
        Alarm alarm = this.alarm;
        Objects.requireNonNull(owner);
        // The status is read when the value arrives, so an alarm that has moved past Assigned in
        // the meantime is left unchanged. The emitted value itself is ignored.
        if (alarm.getStatus() == AlarmStatus.Assigned) {
            owner.dataManager.saveAlarmStatus(alarm, AlarmStatus.AcceptedByPresence);
        }
    }

    public AcceptPresenceConsumer(AlarmController owner, Alarm alarm) {
        this.owner = owner;
        this.alarm = alarm;
    }
}
