package app.alarm;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import e.a.b_2;
import g.a.a;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * Builds a new CustomerNotesLoader on each get(). The providers are read only then, not when the
 * factory is constructed.
 */
public final class CustomerNotesLoaderFactory implements b_2<CustomerNotesLoader> {
  public final a<DataManager> dataManagerProvider;

  public final a<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public final a<ServerHandler> serverHandlerProvider;

  public final a<SessionUserPrefs> sessionUserPrefsProvider;

  public CustomerNotesLoaderFactory(
      a<DataManager> dataManagerProvider,
      a<AlarmAndPresenceActions> alarmAndPresenceActionsProvider,
      a<ServerHandler> serverHandlerProvider,
      a<SessionUserPrefs> sessionUserPrefsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.alarmAndPresenceActionsProvider = alarmAndPresenceActionsProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
  }

  @Override
  public CustomerNotesLoader get() {
    // The arguments are passed in the loader constructor's order: data manager, actions, server
    // handler, then session prefs.
    return new CustomerNotesLoader(
        dataManagerProvider.get(),
        alarmAndPresenceActionsProvider.get(),
        serverHandlerProvider.get(),
        sessionUserPrefsProvider.get());
  }
}
