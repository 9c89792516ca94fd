package app.activity.base;

import app.renvedor.PermissionCallback;
import app.background.tasks.EmergencyAlarmTask;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;

public final class AlarmStateAction implements PermissionCallback {
    private final AlarmController host;

    public AlarmStateAction(AlarmController host) {this.host = host;}

    @Override
    public void run() {
        // With no connection the stage stays unchanged and only a message is shown.
        if (host.store.isConnected()) {
            // Each run advances one stage. Stage 1 starts scanning and schedules finishAlarmRunnable
            // after 2000 ms. Stage 2 shows a cancellable dialog and queues the emergency task 3000
            // ms later. Any other stage does nothing.
            if (host.beaconState == 1) {
                host.beaconState = 2;
                host.beaconService.startScanning();
                host.blinkAlarmIcon();
                host.mHandler.postDelayed(host.finishAlarmRunnable, 2000);
            } else if (host.beaconState == 2) {
                host.beaconState = 3;
                host.popupDialog = new DialogBuilder(host);
                host.popupDialog.setTitleRes(R.string.assault_alarm);
                host.popupDialog.setMessageRes(R.string
                        .beacon_alarm_will_be_sent_soon);
                host.popupDialog.setCancelButton(R.string.cancel, host
                        .popupCancelListener);
                host.popupDialog.show();

                host.beaconService.state = 4;
                host.beaconService.handler.postDelayed(
                        new EmergencyAlarmTask(host.beaconService), 3000L);

                host.blinkAlarmIcon();
                // welltAlarmRunnable fires at 250 ms, well before the 3000 ms emergency task.
                host.mHandler.postDelayed(host.welltAlarmRunnable, 250);
                host.beaconService.callback = host.beaconCallback;
            }
        } else {
            host.showErrorBanner(R.string.login_no_connection);
        }
    }
}
