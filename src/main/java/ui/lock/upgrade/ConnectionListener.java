/*
 * Takes the outcome of a Bluetooth connection attempt for an upgrade and hands the flag and
 * session to UpgradeRunnable on the data manager thread. The message argument is not used.
 */
package ui.lock.upgrade;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;

public final class ConnectionListener implements BluetoothLockManager.ConnectionCallback {
	public final FirmwareUpgradePresenter presenter;

	@Override
	public final void onResult(boolean connected, String message, DeviceSession state) {
		FirmwareUpgradePresenter presenter = this.presenter;

		presenter.dataManager.runOnDataManagerThread(new UpgradeRunnable(presenter, connected, state));
	}

	public ConnectionListener(FirmwareUpgradePresenter presenter) {
		this.presenter = presenter;
	}
}
