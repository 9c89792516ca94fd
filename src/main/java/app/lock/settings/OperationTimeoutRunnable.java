/*
 * When a view is attached, dismisses progress, shows the timed-out message and leaves the screen.
 */
package app.lock.settings;

import se.dravavia.accentsmart.R;

public final class OperationTimeoutRunnable implements Runnable {
	public final RegisterLockPresenter presenter;

	public OperationTimeoutRunnable(RegisterLockPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		if (p.view != null) {
			p.view.dismissProgress();
			p.view.showFailureMessage(R.string.lock_settings_operation_failed_timed_out);
			p.view.closeAndGoBack();
		}
	}
}
