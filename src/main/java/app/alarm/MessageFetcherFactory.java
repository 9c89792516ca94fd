/*
 * Dagger factory that builds a new MessageFetcher on each get() call from seven providers, passing
 * their values in the order of the MessageFetcher constructor parameters.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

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
public final class MessageFetcherFactory implements Factory {
  /**
   * DataManager used after a sync to count unread messages and to queue the notifier.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<AlarmAndPresenceActions> workTypeSettingsProvider;

  /**
   * Session prefs that give the department guid and the stored LAST_MESSAGE_REQUEST time.
   */
  public final Provider<SessionUserPrefs> userSessionProvider;

  /**
   * ServerHandler that sends the GetMessagesAction.
   */
  public final Provider<ServerHandler> serverHandlerProvider;

  /**
   * RealmFactory whose session realm receives the fetched messages.
   */
  public final Provider<RealmFactory> realmFactoryProvider;

  /**
   * NotificationHelper that shows the unread-messages notification.
   */
  public final Provider<NotificationHelper> notifierProvider;

  /**
   * PreferencesStore on which activity is recorded after a non-empty batch.
   */
  public final Provider<PreferencesStore> preferencesProvider;

  public MessageFetcherFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmAndPresenceActions> workTypeSettingsProvider,
      Provider<SessionUserPrefs> userSessionProvider,
      Provider<ServerHandler> serverHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<NotificationHelper> notifierProvider,
      Provider<PreferencesStore> preferencesProvider) {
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
