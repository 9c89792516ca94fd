package app.lock.settings;

import g.a.a;

import e.a.b_2;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.LockManager;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

/**
 * Despite the class name, get() builds a RegisterLockPresenter.
 */
public final class LockSettingsPresenterFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    public final a<AlarmAndPresenceActions> settingsProvider;
    public final a<BluetoothLockManager> presenterProvider;
    public final a<LockManager> interactorProvider;
    public final a<ReferenceDataLoader> bluetoothProvider;

    /**
     * Provider field names do not match their types; for example, bluetoothProvider supplies a
     * ReferenceDataLoader. Only the argument order given to the constructor matters.
     */
    public LockSettingsPresenterFactory(a<DataManager> dataManagerProvider,
                                        a<AlarmAndPresenceActions> settingsProvider,
                                        a<BluetoothLockManager> presenterProvider,
                                        a<LockManager> interactorProvider,
                                        a<ReferenceDataLoader> bluetoothProvider) {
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
