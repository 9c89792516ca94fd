package app.activity.base;

public final class DismissDialogTask implements Runnable {
    private final AlarmController.AlarmCallback owner;

    public DismissDialogTask(AlarmController.AlarmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Nothing runs once the activity is destroyed, so neither the dialog nor the alarm is
        // touched after teardown.
        if (!owner.activity.isDestroyed()) {
            if (owner.activity.dialogBuilder != null) {
                owner.activity.dialogBuilder.dialog.dismiss();
            }

            AlarmController.finishAlarm(owner.activity);
        }
    }
}
