/*
 * Dagger factory that holds seven providers and builds an AceLockUpgradeCommunicator from their
 * current values each time get is called.
 */
package app.ble.lock;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.ble.gatt.LockConnection;
import app.ui.feedback.MainThreadHandler;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

public final class AceLockUpgradeCommunicatorFactory implements Factory
{
    public final Provider<Context> context;
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Providers are matched to constructor arguments by position: settingsProvider feeds the
     * AlarmAndPresenceActions argument and firmwareProvider the SessionUserPrefs argument named
     * deviceRepository.
     */
    public final Provider<AlarmAndPresenceActions> settingsProvider;
    public final Provider<LockConnection> connectionProvider;
    public final Provider<MainThreadHandler> handlerProvider;
    public final Provider<SessionUserPrefs> firmwareProvider;
    public final Provider<BluetoothAdapter> adapterProvider;

    public AceLockUpgradeCommunicatorFactory(Provider<Context> context,
                                             Provider<DataManager> dataManagerProvider, Provider<AlarmAndPresenceActions> settingsProvider,
                                             Provider<LockConnection> connectionProvider, Provider<MainThreadHandler> handlerProvider,
                                             Provider<SessionUserPrefs> firmwareProvider, Provider<BluetoothAdapter> adapterProvider)
    {
        // Providers are only stored here; none is called until get runs.
        this.context = context;
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.handlerProvider = handlerProvider;
        this.firmwareProvider = firmwareProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get()
    {
        // Arguments follow the constructor order of Context, DataManager, AlarmAndPresenceActions,
        // LockConnection, MainThreadHandler, SessionUserPrefs and BluetoothAdapter; since every
        // type differs, a swapped pair fails to compile rather than wiring the wrong object.
        return new AceLockUpgradeCommunicator(context.get(),
                dataManagerProvider.get(), settingsProvider.get(), connectionProvider.get(),
                handlerProvider.get(), firmwareProvider.get(), adapterProvider.get());
    }
}
