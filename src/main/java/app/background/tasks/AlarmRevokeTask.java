/*
 * Runnable that marks a stored alarm as revoked once its revoke timeout has nearly run out, then
 * takes it out of the pending-revoke store and tells the revoke notifier.
 */
package app.background.tasks;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.background.services.AlarmRevokeService;
import se.dravavia.tesapp.data.models.Alarm;

public final class AlarmRevokeTask implements Runnable {

    public final AlarmRevokeService alarmRevokeService;
    public final String alarmId;

    public AlarmRevokeTask(AlarmRevokeService alarmRevokeService, String alarmId) {
        this.alarmRevokeService = alarmRevokeService;
        this.alarmId = alarmId;
    }

    @Override
    public void run() {
        // Does nothing unless a user is logged in and the data manager is usable, and an alarm id
        // with no stored alarm is ignored as well.
        if (alarmRevokeService.userSession.isLoggedIn()
                && alarmRevokeService.dataManager.isUsable()) {
            Alarm alarm = alarmRevokeService.dataManager.getAlarm(alarmId);
            if (alarm != null) {
                // The revoke fires five seconds early: with a revoke timeout of 60, the alarm is
                // revoked once 55000 ms have passed since it was received.
                if ((System.currentTimeMillis() - alarm.getTimeReceived().getTime())
                        >= (alarm.getRevokeTimeout() - 5L) * 1000L) {
                    alarmRevokeService.dataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
                    Integer id = alarmRevokeService.revokeStore.pendingRevokes.remove(alarmId);
                    alarmRevokeService.revokeNotifier.onAlarmRevoked(alarm.getID());
                }
            }
        }
    }
}
