/*
 * Shows the lock chooser with the given locks on the presenter's view.
 */
package app.lock.settings;

import java.util.List;

import app.ui.callback.MapListener;

public final class LockListUpdateRunnable implements Runnable {
	public final RegisterLockPresenter.LockActionListener parent;
	public final List locks;

	public LockListUpdateRunnable(RegisterLockPresenter.LockActionListener parent2, List locks) {
		this.parent = parent2;
		this.locks = locks;
	}

	@Override
	public void run() {
		RegisterLockPresenter.LockActionListener actionListener = this.parent;
		List locks = this.locks;
		MapListener view = actionListener.parent.view;
		// With no view attached, the list is dropped and progress stays as it was.
		if (view != null) {
			view.dismissProgress();
			actionListener.parent.view.showLockChooser(locks);
		}
	}
}
