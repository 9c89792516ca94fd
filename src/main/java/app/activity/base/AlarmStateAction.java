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
        if (host.connectionChecker.isConnected()) {
            // Each run advances one stage. Stage 1 starts scanning and schedules stageTwoTask
            // after 2000 ms. Stage 2 shows a cancellable dialog and queues the emergency task 3000
            // ms later. Any other stage does nothing.
            if (host.alarmStage == 1) {
                host.alarmStage = 2;
                host.beaconService.startScanning();
                host.updateState();
                host.handler.postDelayed(host.stageTwoTask, 2000);
            } else if (host.alarmStage == 2) {
                host.alarmStage = 3;
                host.dialogBuilder = new DialogBuilder(host);
                host.dialogBuilder.setTitleRes(R.string.assault_alarm);
                host.dialogBuilder.setMessageRes(R.string
                        .beacon_alarm_will_be_sent_soon);
                host.dialogBuilder.setCancelButton(R.string.cancel, host
                        .cancelListener);
                host.dialogBuilder.show();

                host.beaconService.state = 4;
                host.beaconService.handler.postDelayed(
                        new EmergencyAlarmTask(host.beaconService), 3000L);

                host.updateState();
                // dismissTask fires at 250 ms, well before the 3000 ms emergency task.
                host.handler.postDelayed(host.dismissTask, 250);
                host.beaconService.callback = host.scanCallback;
            }
        } else {
            host.showMessage(R.string.login_no_connection);
        }
    }
}
