/*
 * Runnable that handles a colleague rejecting an alarm forwarded to them: it removes the forward
 * record and shows a red toast naming that colleague.
 */
package app.background.tasks;

import se.dravavia.accentsmart.R;
import app.dialog.ToastHelper;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.data.models.ColleagueInfo;

public final class RejectForwardedAlarmTask implements Runnable {

    public final AppGcmListenerService service;
    public final String alarmId;

    public RejectForwardedAlarmTask(AppGcmListenerService service, String alarmId) {
        this.service = service;
        this.alarmId = alarmId;
    }

    @Override
    public void run() {
        // Read before removeForwardedAlarm, so the name comes from the record being removed; if no
        // colleague is found the toast is skipped, but the removal still happens.
        ColleagueInfo colleague = service.dataManager.getForwardedAlarmColleague(alarmId);
        service.dataManager.removeForwardedAlarm(alarmId);
        if (colleague != null) {
            ToastHelper toastNotifier = service.toastNotifier;
            toastNotifier.showToast(
                    toastNotifier.context.getString(R.string.alarm_forward_rejected, colleague.getName()),
                    R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
        }
    }
}
