/*
 * Shows the operation-succeeded state on the presenter's view, reached through the calibration
 * callback, and does nothing when that view is null.
 */
package app.lock.settings;

/**
 * Runs a deferred update of the presenter's view.
 */

public final class DeferredUpdateTask implements Runnable {

    public final RegisterLockPresenter.CalibrationCallback owner;

    public DeferredUpdateTask(RegisterLockPresenter.CalibrationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.presenter.view != null) {
            owner.presenter.view.showOperationSucceeded();
        }
    }

}
