/*
 * Sits between the alarm list view and the alarm, presence and sound layers, turning NFC tag
 * scans, accepts, rejects and swipes into local saves, server actions and view callbacks.
 * attachView must come before any call that reports to view, and subscribe must come before
 * unsubscribe, which disposes both list streams without null checks. onRfidScanned resolves a tag
 * to a person and then either answers with a message, finishes a presence through startPresence
 * and stopPresence, or starts a new presence. acceptAlarm shares handler and alarmSubscription
 * with AlarmUpdateConsumer and AlarmCompletionTask. The consumer watches the accepted alarm's
 * status and cancels the pending task on Assigned or Revoked, while the task marks the alarm
 * Completed after 20000 ms.
 */
package app.alarm.list.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.AppContext;
import app.alarm.AcknowledgeAlarmConsumer;
import app.alarm.AcknowledgeMethod;
import app.alarm.AlarmController;
import app.alarm.ErrorReporter;
import app.alarm.FeatureSettings;
import app.alarm2.AlarmPlayer;
import app.alarm3.RevokeTimers;
import app.navigation.SettingsView;
import app.prefs.PreferencesStore;
import app.schedule.ParameterItem;
import app.session.SessionManager;
import app.alarm2.AlarmSoundController;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.AlarmViewListener;
import app.ui.callback.BaseListener;
import app.ui.presenter.AlarmDialogController;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RejectAlarmAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;

public class AlarmListPresenter implements AlarmDialogController {

    /**
     * Null between detachView and the next attachView; stopPresence and AlarmCompletionTask check
     * for that.
     */
    public AlarmViewListener view;

    public AlarmController alarmData;
    public final ErrorReporter presenceData;
    public AppContext presenceNotifier;
    public AlarmPlayer alarmTracker;

    public AlarmSoundController rfidScanner;

    /**
     * alarmsSubscription and presencesSubscription are created in subscribe; alarmSubscription
     * watches only the most recently accepted alarm.
     */
    public Disposable alarmsSubscription;
    public Disposable presencesSubscription;
    public final RevokeTimers alarmNotifier;
    public Disposable alarmSubscription;
    public final FeatureSettings features;
    /**
     * mainHandler always posts to the main thread and is used for work coming back from the reason
     * dialog. handler is bound to the looper of the thread that builds the presenter and carries
     * the delayed AlarmCompletionTask.
     */
    public Handler mainHandler;
    public Handler handler;

    public SessionManager progress;
    public final SettingsView alarmRepository;
    public final PreferencesStore networkStatus;

    public AlarmListPresenter(SettingsView alarmRepository, AlarmPlayer alarmTracker, PreferencesStore networkStatus,
                              AlarmController alarmData, ErrorReporter presenceData, FeatureSettings features,
                              RevokeTimers alarmNotifier, AlarmSoundController rfidScanner,
                              SessionManager progress, AppContext presenceNotifier) {

        this.alarmRepository = alarmRepository;
        this.alarmTracker = alarmTracker;
        this.networkStatus = networkStatus;
        this.alarmData = alarmData;
        this.presenceData = presenceData;
        this.features = features;
        this.rfidScanner = rfidScanner;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.alarmNotifier = alarmNotifier;
        // new Handler() needs a Looper on the constructing thread, so the presenter has to be
        // built on a looper thread such as the main one.
        this.handler = new Handler();
        this.progress = progress;
        this.presenceNotifier = presenceNotifier;
    }

    /**
     * The argument order of OngoingAlarmPresenterFactory.
     */
    public AlarmListPresenter(PreferencesStore networkStatus, FeatureSettings features, SessionManager progress,
                              AlarmController alarmData, AlarmSoundController rfidScanner, AppContext presenceNotifier,
                              RevokeTimers alarmNotifier, ErrorReporter presenceData, AlarmPlayer alarmTracker,
                              SettingsView alarmRepository) {
        this(alarmRepository, alarmTracker, networkStatus, alarmData, presenceData, features, alarmNotifier,
                rfidScanner, progress, presenceNotifier);
    }

    @Override
    public void attachView(BaseListener view) {
        // The cast means any attached view must implement AlarmViewListener.
        this.view = (AlarmViewListener) view;
    }

    @Override
    public void detachView() {
        Timber.wtf("ALARM LIST DETACHED!!");

        // enableAlarmActions closes the host's view before the reference is dropped.
        view.enableAlarmActions();
        view = null;
    }

    @Override
    public void loadAlarmList(Context context) {

        // Builds one mixed list for the ongoing-actions dialog: a presence header string and the
        // presences, then the pending presence with no header of its own, then an alarm header
        // string and the active alarms. With two presences, a pending one and one alarm, the list
        // is [header, P1, P2, pending, header, A1]. An empty section adds no header, and when
        // everything is empty the dialog still opens with an empty list.
        List<Object> alarms = new ArrayList<>();

        List<Presence> presences = presenceData.dataManager.getPresenceList();
        if (!presences.isEmpty()) {
            alarms.add(context.getString(R.string.presence));
            alarms.addAll(presences);
        }

        Presence pendingPresence = presenceData.findPendingPresence();
        if (pendingPresence != null) {
            alarms.add(pendingPresence);
        }

        List<Alarm> activeAlarms = alarmData.getActiveAlarms();
        if (!activeAlarms.isEmpty()) {
            alarms.add(context.getString(R.string.alarm));
            alarms.addAll(activeAlarms);
        }

        view.showAlarmItems(alarms);
    }

    @Override
    public void onRfidScanned(Context context, String tagId) {

        AcknowledgeMethod method = AcknowledgeMethod.RFID;

        boolean handleRfid = true;

        // An unknown tag finds no person, so the scan ends here with no message and no restart of
        // scanning.
        Person person = presenceData.dataManager.getPersonByRfidInDepartment(tagId);
        if (person != null) {
            Presence activePresent = presenceData.findActivePresence();
            Presence pendingPresence = presenceData.findPendingPresence();
            Alarm ongoingAlarm = alarmData.dataManager.findOngoingAlarmPresence(person.getAlarmCode());

            // The branches are checked in order and the first match wins. Every branch except the
            // last clears handleRfid, so a new presence starts only after an unmatched scan or in
            // the last branch's narrow case.
            if (TextUtils.isEmpty(person.getAlarmCode())) {
                handleRfid = false;
                view.dismissAlarmDialog();

            } else if (ongoingAlarm != null) {
                handleRfid = false;
                alarmRepository.setChecked(ongoingAlarm.getID(), false);
                view.sortAlarms();

            } else if (pendingPresence != null && pendingPresence.getTagId().equals(tagId)) {
                // Scanning the pending presence's own tag finishes it only when no other presence
                // is active. With another presence active, the view gets both names and nothing
                // changes.
                handleRfid = false;
                if (activePresent == null) {
                    startPresence(pendingPresence, method);
                } else {
                    view.showAlarmMessage(pendingPresence.getPresence(), activePresent.getPresence());
                }
            } else if (activePresent != null && activePresent.getTagId().equals(tagId)) {
                // Scanning the active presence's tag again finishes that presence.
                handleRfid = false;
                startPresence(activePresent, method);

            } else if (!presenceData.canStartPresence()) {
                // Reached only when the tag matches neither the pending nor the active presence.
                handleRfid = false;
                view.ackAlarms();

            } else if (activePresent != null) {
                // A tag other than the active presence's may start another presence only when
                // nothing is pending and getPresenceCount() is 0; updatePresence is then given 3
                // for the active one.
                if (pendingPresence == null && presenceData.getPresenceCount() == 0) {
                    presenceData.updatePresence(activePresent, 3);
                } else {
                    handleRfid = false;
                }
            }

            if (handleRfid) {
                // With ManageAlarmFromPresence on, starting a presence also settles the person's
                // alarms. Revoke timers of incoming alarms are cancelled, an accept is sent for
                // every outgoing alarm, and then each outgoing alarm is ended with the RFID
                // method. All accepts are subscribed before any endAlarm call.
                if (features.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence)) {

                    progress.cancelAlarmsIfNone();

                    //cancel incoming
                    RealmResults<Alarm> incomingAlarms = alarmData.observeIncomingAlarms(person.getID());
                    for (Alarm alarm : incomingAlarms) {
                        alarmNotifier.cancelRevokeTimer(context, alarm.getID());
                    }

                    //accept outgoing
                    RealmResults<Alarm> outgoingAlarms = alarmData.dataManager.getOutgoingAlarmsForPerson(person.getID());
                    for (Alarm alarm : outgoingAlarms) {
                        // AcknowledgeAlarmConsumer handles each accept's result; errors go to
                        // Functions.ON_ERROR_MISSING.
                        alarmData.actions.acceptAlarm(alarm).subscribe(new AcknowledgeAlarmConsumer(alarmData, alarm),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    }

                    //end outgoing
                    for (Alarm alarm : outgoingAlarms) {
                        alarmData.endAlarm(alarm, new Date(), method);
                    }
                }

                Alarm alarm = alarmData.dataManager.findOngoingAlarm(person.getAlarmCode());

                // When the list may not manage alarms from presence and the person has an ongoing
                // alarm that can record presence, the scan only unchecks that alarm and sends the
                // user to the alarm view. Otherwise a presence is saved.
                if (alarm != null && alarmData.isPresenceRecordable(alarm) && !features.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence)) {
                    alarmRepository.setChecked(alarm.getID(), false);
                    view.showAlarmDetails();

                } else {
                    view.setAlarmStatus(person.getName());

                    // The guid returned for the new presence identifies it in the finish reminder
                    // notification.
                    String guid = presenceData.savePresenceStart(person.getName(), tagId, person.getID(),
                            person.getAlarmCode(), method);

                    if (features.isDm80FeatureEnabled(Dm80Feature.FinishPresenceReminder)) {
                        presenceNotifier.showPresenceNotification(guid, null);
                    }
                }

                // Scanning restarts on every path that reached this block, whichever branch was
                // taken above.
                rfidScanner.restartScanning();
            }
        }
    }

    @Override
    public void onAlarmSwiped(Alarm alarm, boolean isRightSwipe) {
        // Stops the alarm sound only if it belongs to this alarm, then records the swipe
        // direction.
        alarmTracker.stopIfCurrent(alarm.getID());
        alarmData.dataManager.setAlarmSwiped(alarm, isRightSwipe);
    }

    @Override
    public void unsubscribe() {
        // The two list streams are disposed without null checks, so subscribe must have run first.
        // AlarmUpdateConsumer also calls this method, so a terminal alarm status stops the list
        // streams along with the alarm watch.
        alarmsSubscription.dispose();
        presencesSubscription.dispose();
        if (alarmSubscription != null) {
            alarmSubscription.dispose();
        }
    }

    @Override
    public void acceptAlarm(Alarm alarm, Context context) {
        alarmTracker.stopIfCurrent(alarm.getID());

        // Offline, nothing is saved and the view shows a connection warning; with AlarmPeek on,
        // the alarm is only unchecked.
        if (networkStatus.isConnected()) {

            if (!features.isDm80FeatureEnabled(Dm80Feature.AlarmPeek)) {
                progress.cancelAlarmsIfNone();

                alarmNotifier.cancelRevokeTimer(context, alarm.getID());
                // The ACCEPT state is saved locally before the server call, and the call's success
                // and error are both ignored.
                alarmData.dataManager.saveAlarmState(alarm, AlarmState.ACCEPT);
                alarmData.actions.acceptAlarm(alarm).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                alarmData.timer.notificationManager.cancel(95);

                if (features.isDm80FeatureEnabled(Dm80Feature.PresenceReminder) && alarmData.isPresenceRecordable(alarm)) {
                    presenceNotifier.showPresenceReminder(alarm.getID());
                }

                // Clearing handler first leaves at most one completion task pending, so accepting
                // a second alarm restarts the 20000 ms wait for that alarm alone. Disposing
                // alarmSubscription likewise keeps only the latest alarm watched.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new AlarmCompletionTask(this, alarm), 20000);

                if (alarmSubscription != null) {
                    alarmSubscription.dispose();
                }
                // asFlowable emits the alarm and its later changes. RequestMax requests without
                // limit, and AlarmUpdateConsumer decides on the main thread when to stop.
                alarmSubscription = alarm.<Alarm>asFlowable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AlarmUpdateConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);

                view.hideAlarmList();
            } else {
                alarmRepository.setChecked(alarm.getID(), false);
            }
        } else {
            view.refreshAlarms();
        }
    }

    @Override
    public void startPresence(Presence presence, AcknowledgeMethod method) {

        // Without the PresenceReason feature, the presence stops at once unless one of the
        // person's outgoing alarms needs a reason. With the feature on, the reason step is always
        // tried.
        boolean showDialog = features.isDm80FeatureEnabled(Dm80Feature.PresenceReason);

        if (!showDialog) {
            boolean needsReason = false;
            RealmResults<Alarm> outgoingAlarms = alarmData.dataManager.getOutgoingAlarmsForPerson(presence.getPersonId());
            for (Alarm alarm : outgoingAlarms) {
                if (alarmData.needsReason(alarm)) {
                    needsReason = true;
                    break;
                }
            }
            if (!needsReason) {
                stopPresence(presence, null, method.name());
                return;
            }
        }

        // getParameters builds the list twice here. With no reason parameters, the presence stops
        // without a reason. Otherwise the choice comes back through PresenceResultCallback, which
        // receives method.name(), such as "RFID", in its tagId field.
        if (getParameters().size() > 0) {
            alarmRepository.showDeviceList(getParameters(), new PresenceResultCallback(this, presence, method.name()));
        } else {
            stopPresence(presence, null, method.name());
        }
    }

    @Override
    public void dismissAlarm(Alarm alarm) {
        // Only unchecks the alarm; nothing is saved or sent.
        alarmRepository.setChecked(alarm.getID(), false);
    }

    @Override
    public void rejectAlarm(Alarm alarm, Context context) {
        alarmTracker.stopIfCurrent(alarm.getID());
        alarmNotifier.cancelRevokeTimer(context, alarm.getID());
        // The rejection is saved locally with acknowledge method None. A RejectAlarmAction
        // carrying personnel id, phone number, time and department guid is then queued on the
        // action handler for the department, not sent here.
        alarmData.dataManager.saveAlarmStatus(alarm, AlarmStatus.Rejected);
        alarmData.dataManager.saveAlarmAcknowledge(alarm, new Date(), AcknowledgeMethod.None);

        AlarmAndPresenceActions actions = alarmData.actions;
        RejectAlarmAction action = new RejectAlarmAction();
        AlarmStatusSentData data = new AlarmStatusSentData(actions.session.getPersonnelId(),
                actions.settings.getPhoneNumber(), new Date(), actions.session.getDepartmentGuid());
        action.setRejectAlarmData(alarm.getID(), data, alarm.getDm80Uuid());
        actions.actionHandler.addAction(action, actions.session.getDepartmentId());

        // The same notification id, 95, that acceptAlarm cancels.
        alarmData.timer.notificationManager.cancel(95);
    }

    public final void stopPresence(Presence presence, String reason, String method) {

        // The presence record keeps the reason only with PresenceReason on, while the alarms below
        // are given reason as passed.
        String stopReason = features.isDm80FeatureEnabled(Dm80Feature.PresenceReason) ? reason : null;

        // The local stop is saved first because the server call reads stop time and stop
        // verification back from presence.
        presenceData.dataManager.setPresenceStopState(presence, AppUtils.now(), method, stopReason);

        presenceData.actions.stopPresence(presence.getPersonId(), presence.getPresenceStartTime(), presence.getStartVerification(),
                presence.getAlarmCode(), presence.getGuid(), presence.getPresenceStopTime(),
                presence.getStopVerfication(), presence.getReason(), presence.getPresence());

        // Every outgoing alarm of the person is ended with method RFID, whatever method ended the
        // presence; a reason is stored only on alarms that need one.
        if (features.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence)) {
            RealmResults<Alarm> alarms = alarmData.dataManager.getOutgoingAlarmsForPerson(presence.getPersonId());
            for (Alarm alarm : alarms) {
                if (alarmData.needsReason(alarm)) {
                    alarmData.dataManager.saveAlarmReason(alarm, reason);
                }

                alarmData.endAlarm(alarm, new Date(), AcknowledgeMethod.RFID);
            }
        }

        // view can be null when the reason dialog answers after detachView.
        if (view != null) {
            view.showAlarmTitle(presence.getPresence());
        }

        // After a stop, any pending presence is passed to updatePresence with 0.
        Presence pendingPresence = presenceData.findPendingPresence();
        if (pendingPresence != null) {
            presenceData.updatePresence(pendingPresence, 0);
        }
    }

    public final List<ParameterItem> getParameters() {
        // Each alarm reason Parameter is wrapped in a ParameterItem. The cast requires
        // getAlarmReasons to return an OrderedRealmCollection, and an empty result makes
        // startPresence skip the dialog.
        List<ParameterItem> parameters = new LinkedList<>();

        OrderedRealmCollection<Parameter> parameterRealmResults = (OrderedRealmCollection<Parameter>) alarmData.getAlarmReasons();
        for (Parameter parameter : parameterRealmResults) {
            parameters.add(new ParameterItem(parameter));
        }

        return parameters;
    }

    @Override
    public void subscribe() {
        // Watches Unhandled and Accepted alarms, passes on only results for which i() holds, and
        // hands them to ListConsumer on the main thread. The combineLatest below emits only once
        // both sources have emitted, and then on each later change of either.
        alarmsSubscription = alarmData.dataManager.getAlarms(AlarmStatus.Unhandled, AlarmStatus.Accepted)
                .f()
                .filter(RealmResults::i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);

        // Each emission pairs the active-alarm and presence results with Pair::new for
        // CountConsumer.
        presencesSubscription = Flowable.combineLatest(alarmData.getActiveAlarms().f(), presenceData.dataManager.getPresenceList().f(), Pair::new)
                .subscribe(new CountConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    public class AlarmUpdateConsumer implements Consumer<Alarm> {

        @Override
        public void accept (Alarm alarm) throws Exception {
            // Only terminal statuses act. Assigned unchecks the alarm, cancels the completion
            // timer and clears the list. Revoked cancels the timer and reports who took the alarm.
            // Completed, which AlarmCompletionTask saves, just stops all streams. Any other status
            // keeps the watch running.
            if (alarm.getStatus() == AlarmStatus.Assigned) {
                alarmRepository.setChecked(alarm.getID(), false);
                handler.removeCallbacksAndMessages(null);
                view.clearAlarms();
                unsubscribe();
            } else if (alarm.getStatus() == AlarmStatus.Revoked) {
                handler.removeCallbacksAndMessages(null);
                view.showAlarmError(alarm.getResponsePerson());
                unsubscribe();
            } else if (alarm.getStatus() == AlarmStatus.Completed) {
                unsubscribe();
            }
        }
    }

    public static final class AlarmCompletionTask implements Runnable {

        /**
         * Weak references keep the delayed task from holding the presenter or the alarm; if either
         * has been collected by run time, its part is skipped.
         */
        public final WeakReference<AlarmListPresenter> presenterRef;

        public final WeakReference<Alarm> alarmRef;

        public AlarmCompletionTask(AlarmListPresenter presenter, Alarm alarm) {
            presenterRef = new WeakReference<>(presenter);
            alarmRef = new WeakReference<>(alarm);
        }

        @Override
        public void run() {
            AlarmListPresenter presenter = presenterRef.get();
            Alarm alarm = alarmRef.get();
            if (presenter != null) {
                // The view is checked because detachView may have run during the 20000 ms delay.
                if (presenter.view != null) {
                    presenter.view.onAlarmsLoaded();
                }

                if (alarm != null && presenter.alarmData != null) {
                    Date date = new Date();
                    // If the alarm stream emits this change, AlarmUpdateConsumer sees Completed
                    // and unsubscribes.
                    presenter.alarmData.dataManager.saveAlarmStatus(alarm, AlarmStatus.Completed);
                    presenter.alarmData.dataManager.saveAlarmAcknowledge(alarm, date, AcknowledgeMethod.None);
                }
            }
        }
    }
}
