/*
 * Dagger factory that builds a FirmwareUpgradePresenter from four injected providers. It is used
 * by FirmwareUpgradeDialog.injectComponent through upgradePresenterProvider.
 */
package ui.lock.upgrade;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.LockManager;
import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

public final class FirmwareUpgradePresenterFactory implements dagger.internal.Factory {
	public final javax.inject.Provider<LockManager> lockManagerProvider;
	public final javax.inject.Provider<DataManager> dataManagerProvider;
	public final javax.inject.Provider<BluetoothLockManager> connectorProvider;
	public final javax.inject.Provider<SettingsView> upgradeManagerProvider;

	@Override
	public Object get() {
		return new FirmwareUpgradePresenter(this.lockManagerProvider.get(), this.dataManagerProvider.get(), this.connectorProvider.get(), this.upgradeManagerProvider.get());

	}

	/**
	 * Only stores the providers; no dependency is requested until get is called.
	 */
	public FirmwareUpgradePresenterFactory(javax.inject.Provider<LockManager> lockManagerProvider, javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<BluetoothLockManager> connectorProvider, javax.inject.Provider<SettingsView> upgradeManagerProvider) {
		this.lockManagerProvider = lockManagerProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.connectorProvider = connectorProvider;
		this.upgradeManagerProvider = upgradeManagerProvider;
	}
}
