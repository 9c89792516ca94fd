/*
 * Hides the dialog's cancel button on the main looper when the upgrade finishes.
 */
package ui.lock.upgrade;

import app.ui.callback.ClockListener;

public final class HideProgressRunnable implements Runnable {
	public final FirmwareUpgradePresenter.UpgradeCallback callback;

	@Override
	public final void run() {
		ClockListener view = callback.presenter.view;

		// The view is null after detachView, and in that case nothing happens.
		if (view != null) {
			view.resetClock();
		}
	}

	public HideProgressRunnable(FirmwareUpgradePresenter.UpgradeCallback callback) {
		this.callback = callback;
	}
}
