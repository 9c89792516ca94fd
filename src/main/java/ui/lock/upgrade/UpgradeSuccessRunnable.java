/*
 * Shows the upgrade success message and then closes the progress dialog, working from an
 * UpgradeCallback.
 */
package ui.lock.upgrade;

import se.dravavia.accentsmart.R;

public final class UpgradeSuccessRunnable implements Runnable {
	public final FirmwareUpgradePresenter.UpgradeCallback callback;

	@Override
	public final void run() {
		FirmwareUpgradePresenter.UpgradeCallback callback = this.callback;

		// When the view is detached, neither the message nor the close happens.
		if (callback.presenter.view != null) {
			callback.presenter.upgradeManager.showDialog(R.string.upgrade_title, R.string.alert_firmwareupgrade_success, null);
			callback.presenter.view.onTick();
		}
	}

	public UpgradeSuccessRunnable(FirmwareUpgradePresenter.UpgradeCallback callback) {
		this.callback = callback;
	}
}
