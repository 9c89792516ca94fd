/*
 * Cancels the running upgrade through the dialog's presenter when the dialog's cancel button
 * fires; it is registered in setUpView.
 */
package ui.lock.upgrade;

import app.dialog.DialogBuilder;

public final class CancelUpgradeListener implements DialogBuilder.Callback {
	public final FirmwareUpgradeDialog dialog;

	@Override
	public final void onCancelled() {
		dialog.presenter2.cancel();
	}

	public CancelUpgradeListener(FirmwareUpgradeDialog dialog) {
		this.dialog = dialog;
	}
}
