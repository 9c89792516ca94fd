/*
 * Dagger factory that builds an AceLockCommunicator from a DataManager provider and a
 * LockConnection provider.
 */
package app.ble.lock;

import app.ble.gatt.LockConnection;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

public final class AceLockCommunicatorFactory implements Factory
{
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<LockConnection> connectionProvider;

    public AceLockCommunicatorFactory(Provider<DataManager> dataManagerProvider, Provider<LockConnection> connectionProvider)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public Object get()
    {
        // Each get constructs a new communicator, taking both providers' values at that moment.
        return new AceLockCommunicator(
                dataManagerProvider.get(), connectionProvider.get());
    }
}
