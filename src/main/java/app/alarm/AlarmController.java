package app.alarm;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.realm.RealmList;
import io.realm.RealmResults;

import app.alarm2.NotificationHelper;
import app.sync.AlarmAndPresenceActions;
import app.sync.ThrowableLogger;

import java.util.Iterator;

import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndAlarmAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.ReportForwardAlarmAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmForwardDto;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.AppUtils;

/**
 * This is the central component on handling the alarm logic
 * It will combine the server requests with the needed services to result on a alarm handled
 */
public class AlarmController {

    public final AlarmAndPresenceActions actions;

    public final NotificationHelper timer;

    public DataManager dataManager;
    public ModuleAccessChecker rules;
    public final FeatureSettings features;

    public AlarmController(DataManager dataManager, ModuleAccessChecker rules, AlarmAndPresenceActions actions, FeatureSettings features, NotificationHelper timer) {
        this.dataManager = dataManager;
        this.rules = rules;
        this.actions = actions;
        this.features = features;
        this.timer = timer;
    }

    /**
     * CheckResult is suppressed because the value returned for each acceptAlarm call is not kept.
     */
    @SuppressLint("CheckResult")
    public RealmResults<Alarm> observeIncomingAlarms(String personId) {

        RealmResults<Alarm> alarms = dataManager.getIncomingAlarmsForPerson(personId);

        // Each incoming alarm present at the time of this call goes to acceptAlarm once, with a
        // consumer bound to that alarm. Alarms that arrive later are not passed on here.
        Iterator<Alarm> iterator = alarms.iterator();
        while (iterator.hasNext()) {
            Alarm alarm = (Alarm) iterator.next();

            actions.acceptAlarm(alarm).subscribe(
                    new AcceptPresenceConsumer(this, alarm),
                    ThrowableLogger.instance,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer());
        }
        return alarms;
    }

    public RealmResults<Alarm> getActiveAlarms() {
        // Only the Monitored and Assigned statuses are requested.
        return dataManager.getAlarms(AlarmStatus.Monitored, AlarmStatus.Assigned);
    }

    /**
     * Saves an alarm as completed with the specified acknowledge time and acknowledge method
     *
     * @param alarm alarm to complete
     * @param ackTime acknowledge time of the alarm
     * @param method the method acknowledged by
     */
    public void completeAlarm(Alarm alarm, Date ackTime, AcknowledgeMethod method) {
        // Status is saved before the acknowledge data. Unlike endAlarm, this sends nothing to the
        // server and records no state or presence.
        dataManager.saveAlarmStatus(alarm, AlarmStatus.Completed);
        dataManager.saveAlarmAcknowledge(alarm, ackTime, method);
    }

    /**
     * Forwards the alarm and returns the server response for the action
     * Notifies any error that may occur
     *
     * @param alarm alarm to forward
     * @param receiver the receiver of the forwarded alarm
     * @return observable emitting the server response
     */
    public Observable<ResponseBody> forwardAlarm(Alarm alarm, String receiver, String description) {
        ReportForwardAlarmAction action = new ReportForwardAlarmAction();
        action.setAlarmId(alarm.getID());
        action.setForwardData(new AlarmForwardDto(actions.session.getUserName(), receiver, description));
        // Queued under the session's department id; errors go to ThrowableLogger.
        Observable request = actions.actionHandler.addAction(action, actions.session.getDepartmentId());
        ThrowableLogger onError = ThrowableLogger.instance;
        return request.doOnError(onError).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Acknowledges completions of an alarm and sends the necessary data to the server
     *
     * @param alarm alarm to end
     * @param completionDate the calculated completion date of the alarm
     * @param method the method acknowledged by
     */
    public void endAlarm(Alarm alarm, Date completionDate, AcknowledgeMethod method) {
        // Save time when presence was registered
        if (isPresenceRecordable(alarm)) {
            // Presence is stopped only when isPresenceRecordable holds. The local presence time is
            // the current time, not completionDate.
            actions.stopPresence(
                    alarm.getPerson().getID(),
                    alarm.getTimePresence(),
                    alarm.getPresenceVerification(),
                    alarm.getCode(),
                    alarm.getID(),
                    completionDate,
                    method.toString(),
                    alarm.getReasonId(),
                    alarm.getPersonNameOrCode());
            dataManager.saveAlarmPresenceTime(alarm, new Date(), method);
        }

        // Set the alarm to complete
        dataManager.saveAlarmStatus(alarm, AlarmStatus.Completed);
        dataManager.saveAlarmAcknowledge(alarm, completionDate, method);

        // ACKNOWLEDGE is saved after the status and the acknowledge time.
        dataManager.saveAlarmState(alarm, AlarmState.ACKNOWLEDGE);

        EndAlarmAction action = new EndAlarmAction();
        // An empty reason id is sent as null.
        String reasonId = TextUtils.isEmpty(alarm.getReasonId()) ? null : alarm.getReasonId();
        RealmList<Action> alarmActions = alarm.getActions();
        // With no actions the list stays null; it does not become empty.
        List actionList = alarmActions != null ? AppUtils.toActionDtos(alarmActions) : null;
        // The sent date is the current time, separate from completionDate.
        action.setAlarmSentData(new AlarmSentData(actions.session.getUserId(), reasonId, actionList, method.toString(), new Date()), alarm.getID(),
                alarm.getDm80Uuid());
        // The request returned here is not kept, unlike in forwardAlarm.
        actions.actionHandler.addAction(action, actions.session.getDepartmentId());
    }

    /**
     * True only when presence is required, the person is not null, and at least one of the two
     * RFID values fails the AppUtils.isBlank check. A null person gives false.
     */
    public boolean isPresenceRecordable(Alarm alarm) {
        if (alarm.isRequiresPresence()) {
            Person person = alarm.getPerson();
            if (person != null) {
                if (!AppUtils.isBlank(person.getRFID()) || !AppUtils.isBlank(person.getRFIDSecond())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canHandleAction(Alarm alarm) {
        // All three must hold: the ActionReg module, an alarm that requires action, and at least
        // one service.
        return rules.hasModule(Module.ActionReg) && alarm.isRequiresAction() && dataManager.getServices().size() > 0;
    }

    public boolean needsReason(Alarm alarm) {
        // A reason is needed only if the alarm requires one and the ALARM_REASON list is not
        // empty. An empty list skips the step.
        return alarm.isRequiresReason() && getAlarmReasons().size() > 0;
    }

    public RealmResults<Parameter> getAlarmReasons() {
        return dataManager.getTesList("ALARM_REASON");
    }
}
