/*
 * Runnable that applies a revoke message for an alarm. It saves who took the alarm, cancels the
 * service's revoke timer for it and notifies listeners. If the alarm had also been forwarded, it
 * drops the forward and shows an info toast.
 */
package app.background.tasks;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmRevoke;

public final class AlarmRevokedTask implements Runnable {

    public final AppGcmListenerService service;
    public final AlarmRevoke alarmRevoke;

    public AlarmRevokedTask(AppGcmListenerService service,
                            AlarmRevoke alarmRevoke) {
        this.service = service;
        this.alarmRevoke = alarmRevoke;
    }

    @Override
    public void run() {
        String alarmId = alarmRevoke.getAlarmId();
        String takenBy = alarmRevoke.getTakenBy();
        Alarm alarm = service.dataManager.getAlarm(alarmId);
        // An alarm id with no stored alarm is ignored, so nothing is saved, cancelled or shown.
        if (alarm != null) {
            service.dataManager.saveAlarmRevoked(alarm, takenBy);
            service.revokeTimers.cancelRevokeTimer(service, alarmId);
            service.notifier.onAlarmRevoked(alarmId);
            // A forwarded alarm that someone else took is no longer pending
            if (service.dataManager.getForwardedAlarm(alarmId) != null) {
                service.dataManager.removeForwardedAlarm(alarmId);
                service.toastNotifier.showInfo(R.string.alarm_forward_taken);
            }
        }
    }
}
