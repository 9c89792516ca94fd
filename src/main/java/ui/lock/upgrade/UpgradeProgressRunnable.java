/*
 * Passes an upgrade progress value to the dialog, which shows it as a percentage and on the
 * progress bar.
 */
package ui.lock.upgrade;

import app.ui.callback.ClockListener;

public final class UpgradeProgressRunnable implements Runnable {
	public final FirmwareUpgradePresenter.UpgradeCallback callback;
	public final int progress;

	@Override
	public final void run() {
		FirmwareUpgradePresenter.UpgradeCallback callback = this.callback;
		int progress = this.progress;

		ClockListener view = callback.presenter.view;

		// Progress that arrives after detachView is dropped.
		if (view != null) {
			view.setHour(progress);
		}
	}

	public UpgradeProgressRunnable(FirmwareUpgradePresenter.UpgradeCallback callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}
}
