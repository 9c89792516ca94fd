package app.alarm;

import java.util.Date;
import java.util.List;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.alarm2.NotificationHelper;
import app.prefs.PreferencesStore;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetMessagesAction;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import io.reactivex.Single;

/**
 * MessageFetcher is a class for fetching new messages.
 */
public class MessageFetcher {

  public final DataManager dataManager;
  public final AlarmAndPresenceActions workTypeSettings;
  public final SessionUserPrefs userSession;
  public final ServerHandler serverHandler;
  public final RealmFactory realmFactory;
  public final NotificationHelper notifier;
  public final PreferencesStore preferences;

  public MessageFetcher(DataManager dataManager, AlarmAndPresenceActions workTypeSettings, SessionUserPrefs userSession, ServerHandler serverHandler, RealmFactory realmFactory, NotificationHelper notifier, PreferencesStore preferences) {
    this.dataManager = dataManager;
    this.workTypeSettings = workTypeSettings;
    this.userSession = userSession;
    this.serverHandler = serverHandler;
    this.realmFactory = realmFactory;
    this.notifier = notifier;
    this.preferences = preferences;

  }

  /**
   * Fetch the messages sent since the last request
   * @return The messages fetched
   */
  public Single<List<MessageDto>> fetchMessages() {
    GetMessagesAction fetchAction = new GetMessagesAction();
    SessionUserPrefs receiver = userSession;
    Date newDate = new Date();

    // -1 means there was no earlier request, so the first fetch sends a null from-date and gets
    // every message.
    long latestDate = receiver.mPreferences.getLong("LAST_MESSAGE_REQUEST", -1);
    // The new time is stored once the request has succeeded. The next fetch then starts from this
    // moment, and a failed request is retried from the earlier time.

    fetchAction.setFromDate(latestDate == -1 ? null : new Date(latestDate));

    // MessageSyncConsumer is attached to this chain, so the fetched messages are stored as part of
    // it.
    return serverHandler.addAction(fetchAction, userSession.getDepartmentGuid(), false)
            .singleOrError()
            .doOnSuccess( new MessageSyncConsumer(this))
            .doOnSuccess(messages -> receiver.edit("LAST_MESSAGE_REQUEST", newDate));
  }

}
