/*
 * Dagger factory that stores four providers and builds a RelayRepository from them on demand. No
 * dependency is fetched until get() is called.
 */
package app.alarm;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class RelayRepositoryFactory implements Factory<RelayRepository> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public final Provider<ServerHandler> serverHandlerProvider;

  public final Provider<SessionUserPrefs> sessionUserPrefsProvider;

  public RelayRepositoryFactory(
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
   * Every call creates a new repository and fetches each dependency from its provider again.
   * Arguments go in the order data manager, actions, server handler, session preferences; the
   * handler and preferences are what the repository uses when the relay is not cached.
   */
  @Override
  public RelayRepository get() {
    return new RelayRepository(
        dataManagerProvider.get(),
        alarmAndPresenceActionsProvider.get(),
        serverHandlerProvider.get(),
        sessionUserPrefsProvider.get());
  }
}
