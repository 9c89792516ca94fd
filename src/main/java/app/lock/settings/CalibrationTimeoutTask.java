/*
 * Marks the operation as failed on the presenter's view and, for a secure door, also shows a
 * calibration error alert, resets the lock type to NORMAL and clears dataRegistered.
 */
package app.lock.settings;

import app.device.lock.DeviceControl;
import se.dravavia.accentsmart.R;

/**
 * Updates the view after calibration and reports a calibration error if needed.
 */

public final class CalibrationTimeoutTask implements Runnable {

    public final RegisterLockPresenter.CalibrationCallback owner;

    public CalibrationTimeoutTask(RegisterLockPresenter.CalibrationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // When the view is null nothing happens at all, so dataRegistered also keeps its value in
        // that case.
        if (owner.presenter.view != null) {
            owner.presenter.view.showOperationFailed();
            if (owner.presenter.secureDoor) {
                owner.presenter.view.showAlert(R.string.calibrating, R
                        .string.calibrating_error);
                owner.presenter.view.resetLockType(DeviceControl.LockType
                        .NORMAL);
                owner.presenter.dataRegistered = false;
            }
        }
    }

}
