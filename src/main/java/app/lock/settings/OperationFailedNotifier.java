package app.lock.settings;

import app.lock.ble.LockError;
import app.ui.callback.MapListener;

import se.dravavia.accentsmart.R;

public final class OperationFailedNotifier implements Runnable {
	public final RegisterLockPresenter.InstallCallback parent;
	public final LockError lockError;

	public OperationFailedNotifier(RegisterLockPresenter.InstallCallback parent, LockError lockError) {
		this.parent = parent;
		this.lockError = lockError;
	}

	@Override
	public void run() {
		MapListener view = this.parent.presenter.view;
		// Does nothing once the view is detached.
		if (view != null) {
			LockError error = this.lockError;
			// Blacklist failures only show a message. Every other error also runs dismissProgress
			// and closeAndGoBack, showing the timed-out text or the admin failure text.
			if (error == LockError.ADD_BLACKLIST_FAILED || error == LockError.CLEAR_BLACKLIST_FAILED) {
				view.showFailureMessage(R.string.lock_op_failed);
			} else {
				view.dismissProgress();
				if (error == LockError.TIMED_OUT) {
					this.parent.presenter.view.showFailureMessage(R.string.lock_settings_operation_failed_timed_out);
				} else {
					this.parent.presenter.view.showFailureMessage(R.string.lock_settings_failed_admin);
				}
				this.parent.presenter.view.closeAndGoBack();
			}
		}
	}
}
