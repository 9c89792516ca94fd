package app.lock.settings;

/**
 * Calls zoomOut on the presenter's dialog field when it runs.
 */
public final class DoorOpenRunnable implements Runnable {
    public final LockSettingsPresenterImpl.CalibrationCallback callback;

    @Override
    public final void run() {
        callback.this$0.dialog.zoomOut();
    }

    public DoorOpenRunnable(LockSettingsPresenterImpl.CalibrationCallback callback) {
        this.callback = callback;
    }
}
