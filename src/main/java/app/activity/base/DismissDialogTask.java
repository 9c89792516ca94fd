/*
 * Closes the pending alarm popup, if one exists, and stops the beacon alarm on the owner's
 * activity; both steps are skipped once that activity is destroyed.
 */
package app.activity.base;

public final class DismissDialogTask implements Runnable {
    private final AlarmController.AlarmCallback owner;

    public DismissDialogTask(AlarmController.AlarmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isDestroyed()) {
            if (owner.activity.popupDialog != null) {
                owner.activity.popupDialog.dialog.dismiss();
            }

            AlarmController.stopBeaconAlarm(owner.activity);
        }
    }
}
