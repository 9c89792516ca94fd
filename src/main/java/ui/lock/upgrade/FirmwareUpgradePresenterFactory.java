package ui.lock.upgrade;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.LockManager;
import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

/**
 * Builds a new presenter on every get() call, taking each dependency from its provider at that
 * moment.
 */
public final class FirmwareUpgradePresenterFactory implements e.a.b_2 {
	public final g.a.a<LockManager> lockManagerProvider;
	public final g.a.a<DataManager> dataManagerProvider;
	public final g.a.a<BluetoothLockManager> connectorProvider;
	public final g.a.a<SettingsView> upgradeManagerProvider;

	@Override
	public Object get() {
		return new FirmwareUpgradePresenter(this.lockManagerProvider.get(), this.dataManagerProvider.get(), this.connectorProvider.get(), this.upgradeManagerProvider.get());

	}

	public FirmwareUpgradePresenterFactory(g.a.a<LockManager> lockManagerProvider, g.a.a<DataManager> dataManagerProvider, g.a.a<BluetoothLockManager> connectorProvider, g.a.a<SettingsView> upgradeManagerProvider) {
		this.lockManagerProvider = lockManagerProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.connectorProvider = connectorProvider;
		this.upgradeManagerProvider = upgradeManagerProvider;
	}
}
