/*
 * Starts lock calibration through the lock manager on the presenter's connection, after showing
 * the calibrating status.
 */
package app.lock.settings;

import app.lock.ble.LockManager;

public final class CalibrateRunnable implements Runnable {
	public final RegisterLockPresenter presenter;

	public CalibrateRunnable(RegisterLockPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		// With no view attached, no calibration is started either.
		if (p.view == null) {
			return;
		}
		// The result of CALIBRATE goes to the presenter's connectionCallback.
		p.view.showCalibratingStatus();
		p.lockManager.pickAction(p.connection).setListener(LockManager.LockAction.CALIBRATE, p.connectionCallback);
	}
}
