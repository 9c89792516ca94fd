/*
 * Shows the enable-admin warning if a view is attached; otherwise it does nothing.
 */
package app.lock.settings;

import app.ui.callback.MapListener;

public final class RefreshAdminRunnable implements Runnable {
	public final RegisterLockPresenter.LockActionListener parent;

	public RefreshAdminRunnable(RegisterLockPresenter.LockActionListener parent2) {
		this.parent = parent2;
	}

	@Override
	public void run() {
		MapListener map = this.parent.parent.view;
		if (map != null) {
			map.showEnableAdminWarning();
		}
	}
}
