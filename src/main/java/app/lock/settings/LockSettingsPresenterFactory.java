/*
 * Dagger factory that builds a RegisterLockPresenter from five providers. get calls each provider
 * once, so every call returns a new presenter. Values are passed in this order: data manager,
 * AlarmAndPresenceActions, BluetoothLockManager, LockManager, ReferenceDataLoader.
 */
package app.lock.settings;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.LockManager;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

public final class LockSettingsPresenterFactory implements Factory {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Supplies AlarmAndPresenceActions, the second constructor argument.
     */
    public final Provider<AlarmAndPresenceActions> settingsProvider;
    public final Provider<BluetoothLockManager> presenterProvider;
    public final Provider<LockManager> interactorProvider;
    /**
     * Supplies ReferenceDataLoader, the last constructor argument.
     */
    public final Provider<ReferenceDataLoader> bluetoothProvider;

    public LockSettingsPresenterFactory(Provider<DataManager> dataManagerProvider,
                                        Provider<AlarmAndPresenceActions> settingsProvider,
                                        Provider<BluetoothLockManager> presenterProvider,
                                        Provider<LockManager> interactorProvider,
                                        Provider<ReferenceDataLoader> bluetoothProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.bluetoothProvider = bluetoothProvider;
    }

    @Override
    public Object get() {
        return new RegisterLockPresenter(dataManagerProvider.get(), settingsProvider.get(),
                presenterProvider.get(), interactorProvider.get(), bluetoothProvider.get());
    }
}
