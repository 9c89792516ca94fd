/*
 * Hands the last known device settings to an attached view after dismissing progress.
 */
package app.lock.settings;

import app.device.lock.DeviceControl;

public final class ShowOperationStateRunnable implements Runnable {
	public final RegisterLockPresenter presenter;
	public final DeviceControl state;

	public ShowOperationStateRunnable(RegisterLockPresenter presenter, DeviceControl lastKnownState) {
		this.presenter = presenter;
		this.state = lastKnownState;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		DeviceControl lastKnownState = this.state;
		// With no view attached, progress is not dismissed either.
		if (p.view == null) {
			return;
		}
		// Shows the last known device settings.
		p.view.dismissProgress();
		p.view.showLockSettings(lastKnownState);
	}
}
