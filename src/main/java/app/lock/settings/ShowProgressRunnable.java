/*
 * Shows the fetching-settings status; it reads view without a null check.
 */
package app.lock.settings;

public final class ShowProgressRunnable implements Runnable {
	public final RegisterLockPresenter.LockActionListener parent;

	public ShowProgressRunnable(RegisterLockPresenter.LockActionListener parent2) {
		this.parent = parent2;
	}

	@Override
	public void run() {
		this.parent.parent.view.showFetchingSettingsStatus();
	}
}
