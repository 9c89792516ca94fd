/*
 * Tracks presences through the data manager and reports their start and pauses to the server.
 * Reads go through getPresence with a state number, and hasCapacity combines two of those reads
 * with the alarm-with-presence count. The write paths first change local data and then queue a
 * server action through AlarmAndPresenceActions. Many public methods are plain aliases that
 * forward to one of these core methods, so callers that use different names get the same
 * behaviour.
 */
package app.alarm;

import java.util.Date;
import java.util.UUID;

import app.AppContext;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PausePresenceAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import app.util.AppUtils;

public class ErrorReporter {

  public final DataManager dataManager;
  public final AlarmAndPresenceActions actions;

  public ErrorReporter(DataManager dataManager, AlarmAndPresenceActions actions,
      SessionUserPrefs sessionUserPrefs, AppContext appContext) {
    this.dataManager = dataManager;
    this.actions = actions;
  }

  public long countAlarmsWithPresence() {
    return dataManager.alarmWithPresenceCount();
  }

  /**
   * Worked example: an ongoing presence, no paused one and one alarm with presence give 1 + 1 = 2,
   * so the result is false. With no open presences and no such alarms the total is 0 and the
   * result is true. The long count is narrowed to int before the comparison.
   */
  public boolean hasCapacity() {
    int activePresenceCount =
        (getSecondaryPresence() != null ? 1 : 0) + (getPrimaryPresence() != null ? 1 : 0);

    // Alarms with presence and open presences together must stay below two
    int totalAlarmsWithPresence = (int) (countAlarmsWithPresence() + activePresenceCount);
    return totalAlarmsWithPresence < 2;
  }

  /**
   * Both getters look up by state number alone, so each returns the one Presence, or null, that
   * the data manager hands back for that state.
   */
  public Presence getPrimaryPresence() {
    return dataManager.getPresence(0);
  }

  public Presence getSecondaryPresence() {
    return dataManager.getPresence(3);
  }

  /**
   * The local state is updated before the action is built, so presence.isPause() is read after the
   * update and the sent data reflects the stored result. The action is queued on the server
   * handler under the department of the actions' session.
   */
  public void pausePresence(Presence presence, int pauseState) {
    dataManager.updatePresenceState(presence, pauseState);
    PausePresenceAction action = new PausePresenceAction();
    action.setPausePresenceSentData(new PausePresenceSentData(presence.getGuid(), presence.isPause()));
    actions.serverHandler.addAction(action, actions.session.getDepartmentGuid());
  }

  /**
   * Creates a presence with a fresh random UUID, the time from AppUtils.now() and state 0, saves
   * it locally, then reports it through actions.startPresence using values read back from the
   * saved object. The returned GUID is what callers use to refer to this presence later. The
   * verification method is stored by its enum name, so a null method throws before anything is
   * saved.
   */
  public String beginPresence(String presence, String tagId, String personnelId, String alarmId,
      AcknowledgeMethod startVerificationMethod) {
    Presence newPresence = new Presence();
    Date now = AppUtils.now();
    newPresence.setGuid(UUID.randomUUID().toString());
    newPresence.setStartTime(now);
    newPresence.setPresence(presence);
    newPresence.setTagId(tagId);
    newPresence.setPersonId(personnelId);
    newPresence.setAlarmCode(alarmId);
    newPresence.setStartVerification(startVerificationMethod.name());
    newPresence.setPresenceState(0);
    dataManager.savePresence(newPresence);
    actions.startPresence(newPresence.getPersonId(), newPresence.getPresenceStartTime(),
        newPresence.getStartVerification(), newPresence.getAlarmCode(), newPresence.getGuid(),
        newPresence.getPresence());
    return newPresence.getGuid();
  }

  /** The ongoing presence (state 0), as AlarmPresenter names it. */
  public Presence getCurrentPresence() {
    return getPrimaryPresence();
  }

  /** The ongoing presence (state 0), as AlarmListPresenter names it. */
  public Presence findActivePresence() {
    return getPrimaryPresence();
  }

  /** The paused presence (state 3), as AlarmPresenter names it. */
  public Presence getLastPresence() {
    return getSecondaryPresence();
  }

  /** The paused presence (state 3), as AlarmListPresenter names it. */
  public Presence findPendingPresence() {
    return getSecondaryPresence();
  }

  /**
   * Both this and canStartPresence return hasCapacity unchanged.
   */
  public boolean isPresenceAvailable() {
    return hasCapacity();
  }

  public boolean canStartPresence() {
    return hasCapacity();
  }

  public long getPresenceDuration() {
    return countAlarmsWithPresence();
  }

  public long getPresenceCount() {
    return countAlarmsWithPresence();
  }

  /** Pauses (3) or resumes (0) a presence; see pausePresence. */
  public void updatePresence(Presence presence, int presenceState) {
    pausePresence(presence, presenceState);
  }

  /**
   * Both recordPresence and savePresenceStart forward unchanged to beginPresence, so each call
   * creates, saves and reports a new presence.
   */
  public String recordPresence(String presence, String tagId, String personnelId, String alarmId,
      AcknowledgeMethod startVerificationMethod) {
    return beginPresence(presence, tagId, personnelId, alarmId, startVerificationMethod);
  }

  public String savePresenceStart(String presence, String tagId, String personnelId, String alarmId,
      AcknowledgeMethod startVerificationMethod) {
    return beginPresence(presence, tagId, personnelId, alarmId, startVerificationMethod);
  }
}
