package app.alarm;

import e.a.b_2;

import g.a.a;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.alarm2.NotificationHelper;
import app.prefs.PreferencesStore;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * This factory is to provide {@link MessageFetcher} instances.
 */
public final class MessageFetcherFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<AlarmAndPresenceActions> workTypeSettingsProvider;

  public final a<SessionUserPrefs> userSessionProvider;

  public final a<ServerHandler> serverHandlerProvider;

  public final a<RealmFactory> realmFactoryProvider;

  public final a<NotificationHelper> notifierProvider;

  public final a<PreferencesStore> preferencesProvider;

  /**
   * The seven providers are kept here and read only when get is called, not at construction.
   */
  public MessageFetcherFactory(
      a<DataManager> dataManagerProvider,
      a<AlarmAndPresenceActions> workTypeSettingsProvider,
      a<SessionUserPrefs> userSessionProvider,
      a<ServerHandler> serverHandlerProvider,
      a<RealmFactory> realmFactoryProvider,
      a<NotificationHelper> notifierProvider,
      a<PreferencesStore> preferencesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.workTypeSettingsProvider = workTypeSettingsProvider;
    this.userSessionProvider = userSessionProvider;
    this.serverHandlerProvider = serverHandlerProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.notifierProvider = notifierProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * This factory is to provide {@link MessageFetcher} instances.
   */
  @Override
  public Object get() {
    // Builds a new MessageFetcher on each call. The provider order must match the constructor:
    // data manager, work type settings, session, server handler, realm factory, notifier, then
    // preferences.
    return new MessageFetcher(
        dataManagerProvider.get(),
        workTypeSettingsProvider.get(),
        userSessionProvider.get(),
        serverHandlerProvider.get(),
        realmFactoryProvider.get(),
        notifierProvider.get(),
        preferencesProvider.get());
  }
}
