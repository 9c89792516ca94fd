/*
 * Saves the ACKNOWLEDGE state for an alarm when an RxJava source emits, but only while the alarm's
 * status is still Assigned.
 */
package app.alarm;

import java.util.Objects;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;
import io.reactivex.functions.Consumer;

public final class AcknowledgeAlarmConsumer implements Consumer {
    public final AlarmController owner;
    public final Alarm alarm;

    @Override
    public final void accept(Object value) {
        AlarmController owner = this.owner;
        Alarm alarm = this.alarm;
        Objects.requireNonNull(owner);
        if (alarm.getStatus() == AlarmStatus.Assigned) {
            // This writes the alarm state, not its status, so the status stays Assigned.
            // AcceptPresenceConsumer, by contrast, changes the status itself.
            owner.dataManager.saveAlarmState(alarm, AlarmState.ACKNOWLEDGE);
        }
    }

    public AcknowledgeAlarmConsumer(AlarmController owner, Alarm alarm) {
        this.owner = owner;
        this.alarm = alarm;
    }
}
