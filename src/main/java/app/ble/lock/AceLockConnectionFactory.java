/*
 * Dagger factory that builds a new AceLockConnection on each get call, taking every dependency
 * from its provider at that moment, so each call yields a separate connection with its own flags
 * and command.
 */
package app.ble.lock;

import app.ble.gatt.LockConnection;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.ui.feedback.MainThreadHandler;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

public final class AceLockConnectionFactory implements Factory<AceLockConnection> {
  public final Provider<DataManager> dataManager;
  public final Provider<AlarmAndPresenceActions> settings;
  public final Provider<LockConnection> bleController;
  public final Provider<MainThreadHandler> handler;
  public final Provider<SessionUserPrefs> keyProvider;

  public AceLockConnectionFactory(Provider<DataManager> dataManager, Provider<AlarmAndPresenceActions> settings, Provider<LockConnection> bleController, Provider<MainThreadHandler> handler, Provider<SessionUserPrefs> keyProvider) {
    this.dataManager = dataManager;
    this.settings = settings;
    this.bleController = bleController;
    this.handler = handler;
    this.keyProvider = keyProvider;
  }

  @Override
  public AceLockConnection get() {
    // Providers are resolved in constructor order: data manager, settings, controller, handler,
    // then preferences.
    return new AceLockConnection(dataManager.get(), settings.get(), bleController.get(), handler.get(), keyProvider.get());
  }

}
