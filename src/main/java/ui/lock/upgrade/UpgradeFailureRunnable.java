/*
 * Posted by UpgradeRunnable when the connection fails. It shows the upgrade error message and
 * closes the progress dialog.
 */
package ui.lock.upgrade;

import se.dravavia.accentsmart.R;

public final class UpgradeFailureRunnable implements Runnable {
	public final FirmwareUpgradePresenter presenter;

	@Override
	public final void run() {
		FirmwareUpgradePresenter presenter = this.presenter;

		// Skipped entirely when detachView has cleared the view.
		if (presenter.view != null) {
			presenter.upgradeManager.showDialog(R.string.upgrade_title, R.string.alert_firmwareupgrade_error, null);
			presenter.view.onTick();
		}
	}

	public UpgradeFailureRunnable(FirmwareUpgradePresenter presenter) {
		this.presenter = presenter;
	}
}
