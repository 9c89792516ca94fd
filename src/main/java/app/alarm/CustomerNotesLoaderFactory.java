/*
 * Builds CustomerNotesLoader instances for Dagger from four providers, one for each constructor
 * argument. The constructor only stores the providers, and nothing is resolved until get() runs,
 * so constructing the factory creates no dependency.
 */
package app.alarm;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class CustomerNotesLoaderFactory implements Factory<CustomerNotesLoader> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public final Provider<ServerHandler> serverHandlerProvider;

  public final Provider<SessionUserPrefs> sessionUserPrefsProvider;

  public CustomerNotesLoaderFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<SessionUserPrefs> sessionUserPrefsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.alarmAndPresenceActionsProvider = alarmAndPresenceActionsProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
  }

  /**
   * Each call asks every provider again and returns a new loader, so whether the dependencies are
   * shared depends on the providers' own scoping and not on this factory. Arguments are passed in
   * the order data manager, actions, server handler, session preferences.
   */
  @Override
  public CustomerNotesLoader get() {
    return new CustomerNotesLoader(
        dataManagerProvider.get(),
        alarmAndPresenceActionsProvider.get(),
        serverHandlerProvider.get(),
        sessionUserPrefsProvider.get());
  }
}
