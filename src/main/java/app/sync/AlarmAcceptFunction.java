/*
 * Turns the server's reply to an alarm accept request into a stored alarm status, then passes the
 * reply on unchanged down the stream.
 */
package app.sync;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmAcceptDto;

public final class AlarmAcceptFunction implements io.reactivex.functions.Function {
    public final AlarmAndPresenceActions actions;
    public final Alarm alarm;

    public AlarmAcceptFunction(AlarmAndPresenceActions alarmAndPresenceActions, Alarm alarm) {
        this.actions = alarmAndPresenceActions;
        this.alarm = alarm;
    }

    @Override
    public final Object apply(Object obj) {
        final AlarmAndPresenceActions alarmAndPresenceActions = this.actions;
        final Alarm alarm = this.alarm;
        final AlarmAcceptDto alarmAcceptDto = (AlarmAcceptDto) obj;
        // A true status means this user got the alarm, so it becomes Assigned. Otherwise the
        // person who took it is saved first and the status becomes Revoked.
        if (alarmAcceptDto.status) {
            alarmAndPresenceActions.dataManager.saveAlarmStatus(alarm, AlarmStatus.Assigned);
        } else {
            alarmAndPresenceActions.dataManager.saveAlarmResponsePerson(alarm, alarmAcceptDto.takenBy);
            alarmAndPresenceActions.dataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
        }
        // Returning the same DTO lets later operators still read status and takenBy.
        return alarmAcceptDto;
    }
}
