package app.keychain;

import g.a.a;

import e.a.b_2;

import app.lock.ble.BluetoothLockManager;
import app.renvedor.LockController;
import app.renvedor.VisitNavigator;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get() call builds a new presenter, taking one value from each provider at that moment.
 */
public final class PersonLocksPresenterFactory implements b_2 {
    public final a<BluetoothLockManager> presenterProvider;
    public final a<LockController> lockCommandsProvider;
    public final a<VisitNavigator> personServiceProvider;
    public final a<DataManager> dataManagerProvider;

    public PersonLocksPresenterFactory(a<BluetoothLockManager> presenterProvider,
                                              a<LockController> lockCommandsProvider,
                                              a<VisitNavigator> personServiceProvider,
                                              a<DataManager> dataManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.lockCommandsProvider = lockCommandsProvider;
        this.personServiceProvider = personServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the presenter constructor: lock manager, controller,
        // navigator, data manager.
        return new PersonLocksPresenter(presenterProvider.get(), lockCommandsProvider.get(),
                personServiceProvider.get(), dataManagerProvider.get());
    }
}
