/*
 * Builds server actions for accepting alarms, starting and stopping presences, registering RFID
 * tags, reporting assistance alarms and undoing a started visit, and hands each one to
 * ServerHandler.addAction. Each payload is filled from the session (personnel id, name, department
 * guid) and from the phone number in ApplicationSettings, read when the method runs rather than at
 * construction. acceptAlarm and reportAssistanceAlarm return the server observable for the caller
 * to subscribe to. undoStartVisit subscribes by itself, and the presence and RFID methods leave
 * the returned observable unused. fillAlarmUser is the shared step that stamps the current user
 * onto alarm DTOs.
 */
package app.sync;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import app.alarm2.RingtoneResolver;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AcceptAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterRfidAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartPresenceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StopPresenceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UndoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportAssistanceAlarmAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

/**
 * Server actions for alarms, presence, RFID registration and assistance alarms.
 */
public class AlarmAndPresenceActions {
    public final SessionUserPrefs session;
    public final ServerHandler serverHandler;
    public final ApplicationSettings settings;
    public final DataManager dataManager;
    public final RingtoneResolver visitCache;
    /**
     * The same handler as serverHandler, under the name most callers use.
     */
    public final ServerHandler actionHandler;

    /**
     * Stores the five dependencies and points actionHandler at the same ServerHandler instance;
     * the methods here all call through serverHandler.
     */
    public AlarmAndPresenceActions(SessionUserPrefs session, ServerHandler serverHandler,
                                   ApplicationSettings settings, DataManager dataManager,
                                   RingtoneResolver visitCache) {
        this.session = session;
        this.serverHandler = serverHandler;
        this.settings = settings;
        this.dataManager = dataManager;
        this.visitCache = visitCache;
        this.actionHandler = serverHandler;
    }

    /**
     * Sends an accept keyed by the alarm's ID and its getDm80Uuid() value, stamped with the
     * current personnel id, phone number, name and the current time. The server result is moved to
     * the Android main thread before AlarmAcceptFunction maps it, so that mapping runs on the main
     * thread; the function receives both this object and the alarm.
     */
    public io.reactivex.Observable<?> acceptAlarm(Alarm alarm) {
        AcceptAlarmAction action = new AcceptAlarmAction();
        AlarmStatusSentData data = new AlarmStatusSentData(session.getPersonnelId(), settings.getPhoneNumber(), new Date(), session.getName());
        action.setAcceptAlarmData(alarm.getID(), data, alarm.getDm80Uuid());

        io.reactivex.Observable observable = serverHandler.addAction(action, session.getDepartmentGuid());
        return observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new AlarmAcceptFunction(this, alarm));
    }

    /**
     * Sends an undo action for a newly created, empty visit.
     */
    public void undoStartVisit() {
        // The visit is built locally with a random UUID, so its name, start date and start
        // verification are whatever a new Visit holds, and its persons and actions are sent as
        // empty lists.
        Visit visit = new Visit(UUID.randomUUID().toString());

        StartVisitSentData startVisitSentData =
                new StartVisitSentData(visit.getID(), visit.getName(), new ArrayList<String>(), new ArrayList<ActionDto>(), visit.getStartDate(), visit.getStartVerification());
        UndoAction undoAction = new UndoAction();
        undoAction.setVisit(startVisitSentData);
        // Unlike the other senders, this method subscribes at once. Success goes to
        // SyncCompleteConsumer and an error goes to UndoActionErrorHandler, which also receives
        // the undo action. The Disposable is not kept, so the request cannot be cancelled from
        // here.
        serverHandler.addAction(undoAction, "eg", false).subscribe(new SyncCompleteConsumer(this), new UndoActionErrorHandler(this, undoAction),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Fills in the user of an emergency alarm, as fillAlarmUser does.
     */
    public final void saveEmergencyAlarm(PersonalAlarmWithBeaconDto dto, String name) {
        fillAlarmUser(dto, name);
    }

    /**
     * Overwrites four fields of the DTO in place: the given name, then username and personnel id
     * from the session and the phone number from settings. Any earlier values in those fields are
     * lost.
     */
    public final void fillAlarmUser(PersonalAlarmWithBeaconDto dto, String name) {
        dto.name = name;
        dto.username = session.getUsername();
        dto.personnelId = session.getPersonnelId();
        dto.phoneNumber = settings.getPhoneNumber();
    }

    /**
     * Copies the id of each person on the visit, in the order getPersons() returns them.
     * Duplicates stay, and a visit with no persons yields an empty list. The result is a new
     * LinkedList the caller may change.
     */
    public final List<String> getVisitPersonIds(Visit visit) {
        LinkedList<String> personIds = new LinkedList<>();
        for (Person p : visit.getPersons()) {
            personIds.add(p.getID());
        }
        return personIds;
    }

    /**
     * The result of addAction is dropped, so success and failure are not observed here. The
     * constructor expects the presence's id before name and phone, and its text last.
     */
    public void startPresence(String presenceId, Date startTime, String reasonId, String reasonText, String longitude, String latitude) {
        StartPresenceAction action = new StartPresenceAction();
        StartPresenceSentData data = new StartPresenceSentData(
                presenceId, session.getPersonnelId(), startTime, reasonId, reasonText, longitude, session.getName(), settings.getPhoneNumber(), latitude);
        action.setStartPresenceSentData(data);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * The result is dropped, as in startPresence. The presence's text comes after the phone number,
     * then end time, stop verification and reason.
     */
    public void stopPresence(String presenceId, Date startTime, String reasonId, String reasonText, String longitude, Date endTime, String endStatus, String latitude, String message) {
        StopPresenceAction action = new StopPresenceAction();
        StopPresenceSentData data = new StopPresenceSentData(
                presenceId, session.getPersonnelId(), startTime, reasonId, reasonText, longitude, session.getName(), settings.getPhoneNumber(), message, endTime, endStatus, latitude);
        action.setStopPresenceSentData(data);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * Sends the RFID id, tag and tag type exactly as given, under the session's department guid.
     * Like the presence methods, it ignores the observable addAction returns, so callers learn
     * nothing of success or failure from it.
     */
    public void registerRfid(String rfidID, String rfidTag, RegisterRfidSentData.RfidTagType rfidTagType){
        RegisterRfidAction action = new RegisterRfidAction();
        RegisterRfidSentData data = new RegisterRfidSentData(rfidID,rfidTag,rfidTagType);
        action.setRegisterRfidSentData(data);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * Stamps the current user onto the alarm and sends it. An error is logged through
     * ThrowableLogger and still reaches the subscriber, since doOnError does not consume it. The
     * subscription itself is made on the Android main thread.
     */
    public io.reactivex.Observable<ResponseBody> reportAssistanceAlarm(AssistanceAlarmWithBeaconDto alarm, String message) {
        timber.log.Timber.i("EMERGENCY - reportAssistanceAlarm", new Object[0]);
        // fillAlarmUser accepts an AssistanceAlarmWithBeaconDto, so that type is a
        // PersonalAlarmWithBeaconDto and gets the same user stamping as emergency alarms.
        fillAlarmUser(alarm, message);
        ReportAssistanceAlarmAction action = new ReportAssistanceAlarmAction();
        action.setAssistance(alarm);
        return serverHandler.addAction(
                action, session.getDepartmentGuid())
                .doOnError(ThrowableLogger.instance)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public interface Callback {
    }
}
