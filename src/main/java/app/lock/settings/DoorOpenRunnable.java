package app.lock.settings;

/**
 * Calls showDoorOpenStatus on the presenter's dialog field when it runs.
 */
public final class DoorOpenRunnable implements Runnable {
    public final RegisterLockPresenter.CalibrationCallback callback;

    @Override
    public final void run() {
        if (callback.presenter.view != null) {
            callback.presenter.view.showDoorOpenStatus();
        }
    }

    public DoorOpenRunnable(RegisterLockPresenter.CalibrationCallback callback) {
        this.callback = callback;
    }
}
