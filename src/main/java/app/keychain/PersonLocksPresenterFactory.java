/*
 * Dagger factory that builds a PersonLocksPresenter. get calls each of the four providers once and
 * passes their values in constructor order: lock manager, lock controller, navigator, data
 * manager. Each call to get therefore returns a new presenter.
 */
package app.keychain;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lock.ble.BluetoothLockManager;
import app.renvedor.LockController;
import app.renvedor.VisitNavigator;

import se.dravavia.tesapp.data.DataManager;

public final class PersonLocksPresenterFactory implements Factory {
    /**
     * Supplies the BluetoothLockManager that becomes the presenter's lockService.
     */
    public final Provider<BluetoothLockManager> presenterProvider;
    public final Provider<LockController> lockCommandsProvider;
    public final Provider<VisitNavigator> personServiceProvider;
    public final Provider<DataManager> dataManagerProvider;

    public PersonLocksPresenterFactory(Provider<BluetoothLockManager> presenterProvider,
                                              Provider<LockController> lockCommandsProvider,
                                              Provider<VisitNavigator> personServiceProvider,
                                              Provider<DataManager> dataManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.lockCommandsProvider = lockCommandsProvider;
        this.personServiceProvider = personServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the presenter constructor.
        return new PersonLocksPresenter(presenterProvider.get(), lockCommandsProvider.get(),
                personServiceProvider.get(), dataManagerProvider.get());
    }
}
