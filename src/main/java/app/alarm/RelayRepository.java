/*
 * Loads a person's relay cache-first. A relay the data manager already holds is returned at once;
 * otherwise a GetRelayAction is queued for the session's department, and the reply is mapped and
 * stored.
 */
package app.alarm;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetRelayAction;

public class RelayRepository {
  public final SessionUserPrefs sessionUserPrefs;
  public DataManager dataManager;
  public AlarmAndPresenceActions actions;
  public ServerHandler serverHandler;

  public RelayRepository(final DataManager dataManager, final AlarmAndPresenceActions actions,
                  ServerHandler serverHandler, SessionUserPrefs sessionUserPrefs) {
    this.dataManager = dataManager;
    this.actions = actions;
    this.serverHandler = serverHandler;
    this.sessionUserPrefs = sessionUserPrefs;
  }

  public Maybe<PerformerRelay> loadRelay(String personId) {
    PerformerRelay cached = dataManager.getPerformerRelay(Preconditions.notEmpty(personId, "person id"));

    // A cache hit returns without contacting the server, so a relay that is already stored is
    // never refreshed by this method.
    if(cached != null) {
      return Maybe.just(cached);
    }

    GetRelayAction action = new GetRelayAction();
    action.setPersonId(personId);
    String departmentGuid = sessionUserPrefs.getDepartmentGuid();
    // observeOn moves the mapping and the copyToRealmOrUpdate write onto the Android main thread.
    // The Maybe emits the object that write returns, and an empty server reply leaves the Maybe
    // empty without storing anything.
    return serverHandler.addActionMaybe(action, departmentGuid)
      .observeOn(AndroidSchedulers.mainThread())
      .map(new PerformerRelayMapper(personId))
      .map(dataManager::copyToRealmOrUpdate);
  }
}
