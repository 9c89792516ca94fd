/*
 * Drives one alarm's screen. loadAlarm reads the alarm by id and fills the view. The presenter
 * then moves the alarm through the states ACCEPT, PRESENCE, REASON, ACTION and ACKNOWLEDGE as the
 * user accepts, scans an RFID tag, picks a reason or saves actions, and after each save
 * updateAlarmState picks the step the view shows. Voice alarms start a callback call or a timed
 * wait dialog, and a call-state listener and a shared Handler tie call progress to those timeouts.
 * Realm and RxJava subscriptions are kept in fields and released by disposeSubscriptions and
 * detachView.
 */
package app.alarm.assistance;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.AppContext;
import app.alarm.AcknowledgeMethod;
import app.alarm.AlarmController;
import app.alarm.FeatureSettings;
import app.alarm.ErrorReporter;
import app.alarm.ModuleAccessChecker;
import app.alarm.ServiceListProvider;
import app.presentation.alarm.AlarmPresenterContract;
import app.ui.callback.BaseListener;
import app.ui.callback.MainViewListener;
import app.presenter.camera.CameraPresenter;
import app.navigation.SettingsView;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.alarm2.AlarmSoundController;
import app.alarm3.AlarmHandler;
import app.alarm3.RevokeTimers;
import app.sync.ReferenceDataLoader;
import app.firmware.callback.FirmwareCallback;
import app.ui.dialog.ReasonDialog;
import app.schedule.ParameterItem;
import app.schedule.ServiceGroup;
import app.ui.feedback.MainThreadHandler;
import app.ui.feedback.PersonMatcher;

import io.realm.RealmChangeListener;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPatientScheduleAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.AssitanceType;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import timber.log.Timber;
import app.util.AppUtils;

/**
 * Most methods dereference the alarm field without a null check, so loadAlarm has to run before
 * them, and many also call the view directly, so they need an attached view.
 */
public class AlarmPresenter extends CameraPresenter<MainViewListener> implements AlarmPresenterContract {

    /**
     * Delay in milliseconds (20 s) passed to postDelayed by dismissAlarm before DialogTimeoutTask
     * clears the view.
     */
    private static final long ALARM_DIALOG_TIMEOUT = 20000;
    /**
     * Delay in milliseconds (80 s) that startMonitoring gives a voice alarm's wait dialog before
     * DialogTimeoutTask dismisses it.
     */
    private static final long VOICE_ALARM_TIMEOUT = 80000;

    public final FeatureSettings featureChecker;
    public final RevokeTimers notificationHelper;

    public MainThreadHandler uiPoster;
    public ErrorReporter presenceManager;
    public SessionUserPrefs rfidReader;
    public SessionManager vibrationController;
    public ServiceListProvider actionListProvider;
    public ReferenceDataLoader scheduleManager;
    public AlarmHandler alarmAcceptor;
    public Context appContext;
    public Handler handler;
    public AppContext presenceReminder;
    public AlarmSoundController alarmSoundController;
    public ApplicationSettings settings;

    /**
     * Set by loadAlarm from the data manager; every later read, write and state change works on
     * this one object.
     */
    public Alarm alarm;
    public Disposable scheduleDisposable;
    public Disposable scheduleActionDisposable;
    public RealmResults<AlarmForward> alarmForwardQuery;
    public RealmChangeListener<RealmResults<AlarmForward>> forwardResultsListener;
    public Disposable colleagueDisposable;
    public Disposable assistanceDisposable;
    public AlarmController alarmInteractor;
    public Disposable alarmDisposable;
    public Disposable alarmFlowDisposable;
    /**
     * Set only on the non-Accent branch of callPerson; an IDLE call state with this set, after the
     * line was ringing or off hook, posts EndCallRunnable.
     */
    public String pendingCallbackId;
    public ProgressDialog waitDialog;
    /**
     * Set by startMonitoring for a voice alarm without a callback path; when it is set, a ringing
     * call closes the wait screen early.
     */
    public boolean voiceAlarmPending;
    /**
     * True from RINGING or OFFHOOK until the next IDLE; detach reads it to keep listening while a
     * call is still running.
     */
    public boolean phoneCallActive;
    public TelephonyManager telephonyManager;
    public CallStateListener callStateListener;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The presenter must
     * therefore be built on a Looper thread, and every delayed task it posts runs on that thread.
     */
    public AlarmPresenter(SettingsView navigator, ModuleAccessChecker cameraSupport,
                          TelephonyManager telephonyManager, AlarmController alarmInteractor,
                          MainThreadHandler uiPoster, ServiceListProvider actionListProvider,
                          DataManager dataManager, FeatureSettings featureChecker,
                          AlarmSoundController alarmSoundController, ErrorReporter presenceManager,
                          SessionManager vibrationController, SessionUserPrefs rfidReader,
                          ReferenceDataLoader scheduleManager, AlarmHandler alarmAcceptor,
                          AppContext presenceReminder, RevokeTimers notificationHelper,
                          Context appContext, ApplicationSettings settings) {
        super(navigator, dataManager, scheduleManager, cameraSupport);
        this.alarmInteractor = alarmInteractor;
        this.uiPoster = uiPoster;
        this.actionListProvider = actionListProvider;
        this.featureChecker = featureChecker;
        this.alarmSoundController = alarmSoundController;
        this.notificationHelper = notificationHelper;
        handler = new Handler();
        this.presenceManager = presenceManager;
        // The listener is an inner class, so it holds this presenter for as long as it stays
        // registered with the TelephonyManager; detach removes it.
        this.telephonyManager = telephonyManager;
        telephonyManager.listen(callStateListener = new CallStateListener(),
                PhoneStateListener.LISTEN_CALL_STATE);
        this.rfidReader = rfidReader;
        this.scheduleManager = scheduleManager;
        this.alarmAcceptor = alarmAcceptor;
        this.presenceReminder = presenceReminder;
        this.vibrationController = vibrationController;
        this.settings = settings;

        // Keeping the process-wide application context means the presenter does not hold the
        // Context it was given, which may be a short-lived one.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void callPerson() {
        // Accent alarms are dialled through the SIP client. Other alarms are handed to
        // personService with the full callback number.
        if (alarm.isAccent()){
            String domain = settings.getSipServerAddress();
            final String combinedNumber = alarm.getCallbackNumber();
            // Keeps only the text after the last colon. For "sip:1234" lastIndexOf gives 3, so the
            // number is "1234". For "1234", which has no colon, lastIndexOf gives -1 and
            // substring(0) keeps the whole string.
            final String number = combinedNumber.substring(combinedNumber.lastIndexOf(":") + 1);

            boolean usesSipInfo = settings.useSipInfo();

            Timber.i(String.format("Call to %s to address %s", number, domain));

            TESApp.createSipClient(appContext).makeCall(number, domain, usesSipInfo);

        } else {
            //see EndCallRunnable to understand how this is used
            pendingCallbackId = alarm.getID();

            this.personService.selectItem(alarm.getCallbackNumber());
        }

    }

    @Override
    public void onRfidScanned(String rfid) {
        // Goes on only if this alarm already has a presence time or the presence manager reports
        // presence as available; otherwise the view gets onMainReady.
        if (alarm.getTimePresence() != null || presenceManager.isPresenceAvailable()) {
            final Person person = presenceManager.dataManager.getPersonByRfidInDepartment(rfid);
            // An RFID that matches no person in the department closes the view.
            if (person != null) {
                if (featureChecker.isDm80FeatureEnabled(Dm80Feature.Presence)) {
                    // With both Presence and ManageAlarmFromPresence on, the scan accepts every
                    // incoming alarm of the scanned person. It does not require the tag to match
                    // this alarm's person.
                    if (featureChecker.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence)) {
                        // accept all incoming alarms of the scanned person
                        final Context context = appContext;
                        vibrationController.cancelAlarmsIfNone();

                        final RealmResults<Alarm> alarms = alarmInteractor.observeIncomingAlarms(person.getID());
                        // The loop variable hides the field only inside the loop. The
                        // saveAlarmStatus and setChecked calls further down act on the presenter's
                        // own alarm again.
                        for (Alarm alarm : alarms) {
                            dataManager.saveAlarmStatus(alarm, AlarmStatus.Accepted);
                            notificationHelper.cancelRevokeTimer(context, alarm.getID());
                        }

                        final Presence presence = presenceManager.getCurrentPresence();
                        final Presence lastPresence = presenceManager.getLastPresence();
                        boolean showAcceptPresence = true;
                        // With no current presence, showAcceptPresence stays true. With one, it
                        // stays true only when rfid is null, there is no last presence and the
                        // presence duration is 0; in that case the presence is updated first.
                        if (presence != null) {
                            if (rfid != null) {
                                if (presenceManager.isPresenceAvailable()) {
                                    presence.getTagId().equals(rfid);
                                }
                                showAcceptPresence = false;
                            } else if(lastPresence == null && presenceManager.getPresenceDuration() == 0 && featureChecker.isDm80FeatureEnabled(Dm80Feature.Presence)) {
                                presenceManager.updatePresence(presence, 3);
                            } else {
                                showAcceptPresence = false;
                            }
                        }

                        if (showAcceptPresence) {
                            // Only a person with a primary or secondary RFID is marked
                            // AcceptedByPresence, recorded as present by RFID, silenced and shown
                            // by name.
                            if (requiresRfidCheck(person)) {
                                dataManager.saveAlarmStatus(alarm, AlarmStatus.AcceptedByPresence);
                                presenceManager.recordPresence(person.getName(),
                                        rfid,
                                        person.getID(),
                                        person.getAlarmCode(),
                                        AcknowledgeMethod.RFID);

                                alarmSoundController.stop();
                                personService.setChecked(alarm.getID(), false);
                                if (view != null) {
                                    view.showSubtitle(person.getName());
                                }
                            }
                        } else {
                            dataManager.saveAlarmStatus(alarm, AlarmStatus.AcceptedByPresence);
                            personService.setChecked(alarm.getID(), false);
                        }
                    } else if (PersonMatcher.matches(alarm.getPerson(), rfid)) {
                        handleRfidPresence(rfid);
                    }
                } else if (PersonMatcher.matches(alarm.getPerson(), rfid)) {
                    handleRfidPresence(rfid);
                }
            } else if (view != null) {
                view.onClose();
            }
        } else if (view != null) {
            view.onMainReady();
        }
    }

    /**
     * Opens the info card of the alarm's person, bound when the alarm was loaded.
     */
    @Override
    public void sendAction() {
        personService.showPhone(currentPerson.getID());
    }

    public final void handleRfidPresence(String rfid) {
        //handle RFID scan in alarm
        final AcknowledgeMethod method = AcknowledgeMethod.RFID;
        final AlarmState currentState = alarm.getState();
        // The RFID records presence only when the alarm sits in ACCEPT and presence can be
        // recorded for it. Otherwise the else branch may accept the alarm instead.
        if (alarmInteractor.isPresenceRecordable(alarm) && currentState == AlarmState.ACCEPT) {
            final Presence presence = presenceManager.getCurrentPresence();
            if (presence != null) {
                presenceManager.updatePresence(presence, 3);
            }

            // One Date is used for both the locally saved presence time and the startPresence
            // action, so the two carry the same timestamp.
            final Date now = new Date();
            alarmInteractor.dataManager.saveAlarmPresenceTime(alarm, now, method);
            alarmInteractor.actions.startPresence(alarm.getPerson().getID(), now, "RFID",
                    alarm.getCode(), alarm.getID(), alarm.getPersonNameOrCode());
            alarmInteractor.dataManager.saveAlarmState(alarm, AlarmState.PRESENCE);

            if (featureChecker.isDm80FeatureEnabled(Dm80Feature.FinishPresenceReminder)) {
                presenceReminder.finishPresenceReminder(null, alarm.getID());
            }

            // Saving PRESENCE before updateAlarmState lets the view move on to the step after
            // presence; updateButtons(false) then re-applies the presence-dependent button rules.
            updateAlarmState();
            if (view != null) {
                view.openMenu();
                updateButtons(false);
            }
        } else {
            // Works out the last step the alarm still has to pass, with ACTION first, then REASON,
            // then PRESENCE, then ACCEPT. The tag accepts the alarm only when the current state
            // already equals that step. For example, with no action possible and a reason needed,
            // nextState is REASON: an alarm in REASON is accepted, but one in ACCEPT is left
            // alone.
            final AlarmState presenceState = alarmInteractor.isPresenceRecordable(alarm) ? AlarmState.PRESENCE : AlarmState.ACCEPT;
            final AlarmState reasonState = alarmInteractor.needsReason(alarm) ? AlarmState.REASON : presenceState;
            final AlarmState nextState = alarmInteractor.canHandleAction(alarm) ? AlarmState.ACTION : reasonState;
            if (currentState == nextState) {
                acceptAlarm(method, rfid);
            }
        }
        // The alarm sound stops on every RFID handled here, whether or not the state changed.
        alarmSoundController.stop();
    }

    @Override
    public void disposeSubscriptions() {
        if (cameraListRequest != null) {
            cameraListRequest.dispose();
        }
        if (streamRequest != null) {
            streamRequest.dispose();
        }
        // alarmForwardQuery is used without a null check, so startObserving must have run before
        // this. The listener instance stored there is the one passed back.
        alarmForwardQuery.k(forwardResultsListener);
        // The remaining disposables are created only on some paths, such as alarmFlowDisposable
        // only with AlarmPeek, so each one is null-checked. scheduleActionDisposable is released
        // in detachView instead.
        if (colleagueDisposable != null) {
            colleagueDisposable.dispose();
        }
        if (assistanceDisposable != null) {
            assistanceDisposable.dispose();
        }
        if (alarmDisposable != null) {
            alarmDisposable.dispose();
        }
        if (scheduleDisposable != null) {
            scheduleDisposable.dispose();
        }
        if (alarmFlowDisposable != null) {
            alarmFlowDisposable.dispose();
        }
    }

    @Override
    public void startObserving() {
        // checkForwarded sets the initial loading and button state before forward changes start
        // arriving through AssistanceListener.
        checkForwarded();
        alarmForwardQuery = dataManager.getAlarmIdRealmQuery(alarm.getID()).j();
        alarmForwardQuery.e(forwardResultsListener = new AssistanceListener(this));

        // With AlarmPeek, status changes reach AlarmStatusConsumer on the main thread. RequestMax
        // asks the flowable for an unbounded number of items.
        if (featureChecker.isDm80FeatureEnabled(Dm80Feature.AlarmPeek)) {
            alarmFlowDisposable = alarm.asFlowable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlarmStatusConsumer(this), AlarmFetchErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void attach(BaseListener view) {
        super.attach(view);
        // Registers the call listener again, because detach may have removed it while no call was
        // running.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void detach() {
        // A callback call still in progress keeps the listener, so that its end is reported.
        if (!phoneCallActive) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.detach();
    }

    @Override
    public void detachView() {
        // The view is used without a check, so detachView needs an attached view. After view is
        // set to null, the callbacks that null-check the view do nothing.
        if (scheduleActionDisposable != null) {
            scheduleActionDisposable.dispose();
        }
        view.clearView();
        view = null;
    }

    @Override
    public void showContent() {
        view.hideBanner();
    }

    @Override
    public void acceptWithColleague(ColleagueInfo info) {
        // The revoke is scheduled before the forward request goes out. The forward result reaches
        // StoreAlarmForwardConsumer with the chosen colleague, and failures go to
        // OperationErrorConsumer, both on the main thread.
        alarmAcceptor.scheduleRevoke(alarm);
        colleagueDisposable = alarmInteractor.forwardAlarm(alarm,
                info.getPersonnelCode(), info.getName())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new StoreAlarmForwardConsumer(this, info),
                        new OperationErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void requestAssistance() {
        // The assistance type goes to the DTO as its enum ordinal, together with the alarm code.
        Observable<ResponseBody> requestSubscriber = alarmInteractor.actions.reportAssistanceAlarm(
                new AssistanceAlarmWithBeaconDto(alarm.getCode(), AssitanceType.ALARM_ASSISTANCE.ordinal()),
                alarm.getPersonNameOrCode());

        // All handling happens in the doOn callbacks. The final subscribe only ignores items and
        // errors, so a failure stops at AssistanceAlarmErrorConsumer. No observeOn is applied, so
        // these callbacks run on whatever thread the request emits on.
        assistanceDisposable = requestSubscriber.doOnComplete(AlarmReceivedAction.INSTANCE)
                .doOnNext(new AssistanceRequestSuccessConsumer(this))
                .doOnError(new AssistanceAlarmErrorConsumer(this))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    public void subscribeToScheduleUpdates() {
        scheduleDisposable = scheduleManager.getColleagues(new ColleaguesCallback() {
            @Override
            public void onSuccess() {
                // Here this is the callback object rather than the presenter;
                // LoadColleaguesRunnable reaches the presenter through its alarmPresenter field,
                // on the data manager's thread.
                dataManager.runOnDataManagerThread(new LoadColleaguesRunnable(this));
            }

            @Override
            public void onFailure() {
                // view is null-checked, since a failure can arrive after detachView.
                if (view != null) {
                    view.onReopen();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void saveAlarmActions(List<Service> items) {
        // Each chosen Service becomes one Action. An empty list still saves an empty action list
        // and moves the alarm to ACTION.
        ArrayList<Action> actions = new ArrayList<>(items.size());
        for (Service service : items) {
            actions.add(new Action(service));
        }
        alarmInteractor.dataManager.saveAlarmActions(alarm, actions);
        alarmInteractor.dataManager.saveAlarmState(alarm, AlarmState.ACTION);
        updateAlarmState();
    }

    @Override
    public void onAccept() {
        final AcknowledgeMethod method = AcknowledgeMethod.None;
        // With sign-alarm-by-RFID on and a current person who has a tag, this tap only refreshes
        // the view. Acceptance can then come through acceptAlarm from the RFID path with the
        // scanned tag.
        if (rfidReader.isSignAlarmRfid()) {
            if (requiresRfidCheck(currentPerson)) {
                view.refreshContent();
            } else {
                acceptAlarm(method, null);
            }
        } else {
            acceptAlarm(method, null);
        }
    }

    public final void acceptAlarm(AcknowledgeMethod method, String rfid) {
        // The alarm is ended with the current time and the given method before the view changes,
        // so the state read by updateAlarmState already reflects the end.
        alarmInteractor.endAlarm(alarm, new Date(), method);

        if (alarm != null) {
            // Without an RFID, with sign-by-RFID off, or when the alarm requires presence, the
            // view just shows the empty state and the new alarm state.
            if (alarm.isRequiresPresence() || rfid == null || !rfidReader.isSignAlarmRfid()) {
                if (view != null) {
                    view.showEmptyState();
                    updateAlarmState();
                }
            } else {
                // An RFID that matches no person in the department ends the method without further
                // view changes.
                final Person person = presenceManager.dataManager.getPersonByRfidInDepartment(rfid);
                if (person != null) {
                    //user presence is added here if we scanned RFID
                    if (view != null) {
                        view.onAttach2();
                    }
                    if (requiresRfidCheck(person)) {
                        if (view != null) {
                            view.showSubtitle(person.getName());
                        }
                        presenceManager.recordPresence(person.getName(),
                                rfid,
                                person.getID(),
                                person.getAlarmCode(),
                                AcknowledgeMethod.RFID);
                    }
                }
            }
        }
    }

    public final boolean requiresRfidCheck(Person person) {
        // Returns true when the person has a non-blank primary or a non-blank secondary RFID, as
        // judged by AppUtils.isBlank. For example, primary "" and secondary "A1" gives true, and
        // both blank gives false.
        final boolean personHasNoRfidAssigned = AppUtils.isBlank(person.getRFID());
        final boolean personHasSecondaryRfid = !AppUtils.isBlank(person.getRFIDSecond());

        return !personHasNoRfidAssigned || personHasSecondaryRfid;
    }

    @Override
    public void loadAlarm(String alarmId) {
        alarm = alarmInteractor.dataManager.getAlarm(alarmId);

        // Without AlarmPeek an Assigned alarm is set to Monitored here at once. With AlarmPeek,
        // status changes come through the flowable set up in startObserving.
        if (!featureChecker.isDm80FeatureEnabled(Dm80Feature.AlarmPeek)) {
            if (alarm.getStatus() == AlarmStatus.Assigned) {
                startMonitoring();
            }
        }
        if (featureChecker.isDm80FeatureEnabled(Dm80Feature.ShowSSN)) {
            view.showPair(alarm.getPersonNameOrCode(), alarm.getSSN());
        } else {
            view.showPair(alarm.getPersonNameOrCode(), alarm.getCode());
        }

        // The header is first set to a single space and is replaced only when the person has an
        // address.
        view.showHeader(" ");

        Person person = alarm.getPerson();
        if (person != null) {
            bindPerson(person);

            if (canViewCameras && person.isHasCamera()) {
                view.showError();
            }

            if (!TextUtils.isEmpty(person.getAddress())) {
                view.showHeader(person.getAddress());
            }

            view.onSave();
        } else {
            view.showNoSchedule();
        }

        if (!TextUtils.isEmpty(alarm.getGeoAddress())) {
            view.showDialogText(alarm.getGeoAddress(), alarm.getGeoCoordinates());
        }

        if (TextUtils.isEmpty(alarm.getTypeDescription())) {
            view.hideContent();
        } else {
            view.showTitleText(alarm.getTypeDescription());
        }

        // The overlay needs AlarmPeek enabled in both this presenter's featureChecker and the
        // interactor's own features.
        if (featureChecker.isDm80FeatureEnabled(Dm80Feature.AlarmPeek)
                && alarmInteractor.features.isDm80FeatureEnabled(Dm80Feature.AlarmPeek)) {
            view.showOverlay();
        }

        if (alarmInteractor.isPresenceRecordable(alarm)) {
            view.scrollToTop();
        }

        if (alarmInteractor.needsReason(alarm)) {
            view.onSelect();
        }

        if (alarmInteractor.canHandleAction(alarm)) {
            view.showBanner();
        }

        if (alarm.getPerson() != null) {
            final Date now = new Date();
            // Asks for the person's schedule from one hour before now to 24 hours after. At 10:00
            // that is 09:00 today to 10:00 tomorrow.
            final Date fromTime = AppUtils.addHours(now, -1);
            final Date toTime = AppUtils.addHours(now, 24);
            final GetPatientScheduleAction action = new GetPatientScheduleAction(alarm.getPerson()
                    .getID(), fromTime, toTime);
            scheduleActionDisposable = scheduleManager.actionHandler.addAction(action,
                    scheduleManager.session.getSessionId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlannedScheduleConsumer(this), ScheduleErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }

        // state and actions
        updateAlarmState();

    }

    @Override
    public void dismissAlarm() {
        // A revoked alarm only shows the responding person; nothing is sent and no timeout is
        // posted.
        if (alarm.getStatus() == AlarmStatus.Revoked) {
            view.showName(alarm.getResponsePerson());
        } else {
            vibrationController.cancelAlarmsIfNone();

            view.showMessageText(alarm.getID());
            view.onRefresh();

            // The accept request's result and any error are ignored; the screen goes on without
            // waiting for it.
            alarmInteractor.actions.acceptAlarm(alarm).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            alarmInteractor.timer.notificationManager.cancel(95);

            if (featureChecker.isDm80FeatureEnabled(Dm80Feature.PresenceReminder) && alarmInteractor.isPresenceRecordable(alarm)) {
                presenceReminder.schedulePresenceReminder(alarm.getID());
            }

            // DialogTimeoutTask clears the view after 20 s unless a call-state change removes it
            // from the handler first.
            handler.postDelayed(new DialogTimeoutTask(this), ALARM_DIALOG_TIMEOUT);
        }
    }

    @Override
    public void loadActions() {
        // Lists services with both filters passed as null.
        List<ServiceGroup> serviceGroups = actionListProvider.listServices(null, null);
        view.showItems(serviceGroups);
    }

    @Override
    public void loadReasons() {
        LinkedList<ParameterItem> reasons = new LinkedList<>();
        OrderedRealmCollection<Parameter> alarmResponseCodes = alarmInteractor.getAlarmReasons();
        for (Parameter responseCode : alarmResponseCodes) {
            reasons.add(new ParameterItem(responseCode));
        }

        personService.showDeviceList(reasons, new ReasonDialog.Callback() {
            @Override
            public void onConfirm(String reasonId, String reasonName) {
                // A non-empty reason id saves the id, its name and the REASON state, then
                // refreshes. An empty id saves nothing and calls the view's onLogout.
                if (!TextUtils.isEmpty(reasonId)) {
                    AppUtils.requireNotNull(reasonId, "reason id");
                    alarmInteractor.dataManager.saveAlarmReason(alarm, reasonId);
                    alarmInteractor.dataManager.saveAlarmReasonName(alarm, reasonName);
                    alarmInteractor.dataManager.saveAlarmState(alarm, AlarmState.REASON);
                    updateAlarmState();
                } else {
                    view.onLogout();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void fetchPersonDetails() {
        // Forwards the alarm with no colleague code or name. Success goes to
        // SendBackAlarmSuccessConsumer on the main thread.
        alarmDisposable = alarmInteractor.forwardAlarm(alarm, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendBackAlarmSuccessConsumer(this),
                        SendBackErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final void checkForwarded() {
        if (alarm.getStatus() == AlarmStatus.Revoked) {
            view.onAttach2();
        } else {
            // A stored forward for this alarm puts the view into loading, and updateButtons(true)
            // then leaves every button as it is.
            final AlarmForward forward = dataManager.getForwardedAlarm(alarm.getID());
            view.setLoading(forward != null);
            updateButtons(forward != null);
        }
    }

    public final void updateButtons(boolean loading) {
        // When loading is true no button is changed. Otherwise each feature that applies sets its
        // button, and actionShown records whether any action is offered.
        if (!loading) {
            boolean actionShown = false;

            if (featureChecker.isDm80FeatureEnabled(Dm80Feature.Assistance)) {
                // Assistance is offered for every alarm type except "34".
                if (!String.valueOf(34).equals(alarm.getType())) {
                    view.setVisible(true);
                    actionShown = true;
                }
            }

            // Send-back and forward are enabled only while the alarm has no presence time. For
            // example, with AlarmSendBack on and a presence time recorded, the menu is disabled.
            final boolean notInACall = alarm.getTimePresence() == null;
            if (featureChecker.isDm80FeatureEnabled(Dm80Feature.AlarmSendBack) && notInACall) {
                actionShown = true;
                view.setMenuEnabled(true);
            } else {
                view.setMenuEnabled(false);
            }

            if (featureChecker.isDm80FeatureEnabled(Dm80Feature.AlarmForward) && notInACall) {
                view.setBusy(true);
                actionShown = true;
            } else {
                view.setBusy(false);
            }

            // An Unhandled alarm under AlarmPeek reports no action as shown, even if the branches
            // above enabled some.
            if (featureChecker.isDm80FeatureEnabled(Dm80Feature.AlarmPeek) &&
                    (alarm.getStatus() == AlarmStatus.Unhandled)) {
                actionShown = false;
            }

            view.setRefreshing(actionShown);
        }
    }


    public final void updateAlarmState() {
        final AlarmState resolvedState;
        // In ACKNOWLEDGE the view is called without a null check, and the last presence, if any,
        // is updated with 0.
        if (alarm.getState() == AlarmState.ACKNOWLEDGE) {
            view.onAttach2();

            //mark presence
            final Presence presence = presenceManager.getLastPresence();
            if (presence != null) {
                presenceManager.updatePresence(presence, 0);
            }
        } else {
            if (view != null) {
                final AlarmState currentState = alarm.getState();
                // Each branch moves one step past the stored state, checked in order. For example,
                // ACCEPT with presence not recordable but a reason needed shows REASON. REASON
                // with no action possible falls through to ACKNOWLEDGE.
                if (currentState == AlarmState.AWAITING
                        && alarmInteractor.features.isDm80FeatureEnabled(Dm80Feature.AlarmPeek)) {
                    resolvedState = AlarmState.ACCEPT;
                } else if (currentState == AlarmState.ACCEPT && alarmInteractor.isPresenceRecordable(alarm)) {
                    resolvedState = AlarmState.PRESENCE;
                } else if (currentState.isEither(AlarmState.PRESENCE, AlarmState.ACCEPT)
                        && alarmInteractor.needsReason(alarm)) {
                    resolvedState = AlarmState.REASON;
                } else if (currentState.isEither(AlarmState.REASON, AlarmState.PRESENCE, AlarmState.ACCEPT)
                        && alarmInteractor.canHandleAction(alarm)) {
                    resolvedState = AlarmState.ACTION;
                } else {
                    resolvedState = AlarmState.ACKNOWLEDGE;
                }
                view.showAlarmState(resolvedState);
            }
        }
    }

    /**
     * Callback of the colleague list request; LoadColleaguesRunnable reaches the presenter
     * through it.
     */
    public abstract class ColleaguesCallback implements FirmwareCallback {
        public final AlarmPresenter alarmPresenter = AlarmPresenter.this;
    }

    public class CallStateListener extends PhoneStateListener {
        // Outer presenter, reached by EndCallRunnable
        public final AlarmPresenter alarmPresenter = AlarmPresenter.this;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // While a voice alarm is pending and a view is attached, a ringing call clears the
            // view. If a wait dialog exists, the call also dismisses it and drops every task
            // queued on the handler, including DialogTimeoutTask.
            if (TelephonyManager.CALL_STATE_RINGING == state) {
                phoneCallActive = true;
                if (voiceAlarmPending) {
                    if (view != null) {
                        view.clearView();
                        if (waitDialog != null) {
                            waitDialog.dismiss();
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                phoneCallActive = true;
                // Once the call is off hook, every queued task on the presenter's handler is
                // dropped, so no timeout can fire during the call.
                handler.removeCallbacksAndMessages(null);
            }
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                // a call started for a callback has ended
                if (!TextUtils.isEmpty(pendingCallbackId) && phoneCallActive) {
                    uiPoster.post(new EndCallRunnable(this));
                }

                phoneCallActive = false;
            }
        }
    }

    public final void startMonitoring() {
        alarmInteractor.dataManager.saveAlarmStatus(alarm, AlarmStatus.Monitored);

        final Alarm alarm = this.alarm;
        // IPACS and Accent voice alarms go down the callback path. Other voice alarms get a timed
        // wait dialog, and non-voice alarms get only the Monitored status.
        final boolean callback = alarm.isIPACS() || alarm.isAccent();

        if (callback && alarm.isVoiceAlarm()) {
            // With an empty callback number nothing more happens. Otherwise the view's onBack is
            // called when DisplayDoCallbackDialog is on, and callPerson is called when it is off.
            if (!TextUtils.isEmpty(alarm.getCallbackNumber())) {
                //dm80 shows the callback dialog
                if (featureChecker.isDm80FeatureEnabled(Dm80Feature.DisplayDoCallbackDialog)) {
                    view.onBack();
                } else {
                    callPerson();
                }
            }
        } else if (alarm.isVoiceAlarm()) {
            // Earlier queued tasks are removed first, so only this 80 s timeout stays pending.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DialogTimeoutTask(this), VOICE_ALARM_TIMEOUT);

            voiceAlarmPending = true;
            waitDialog = view.createProgressDialog();
        }
    }

    public static final class DialogTimeoutTask implements Runnable {
        /**
         * A weak reference, so a task still queued on the handler does not keep the presenter
         * alive. Once the presenter is collected or its view detached, run does nothing.
         */
        public final WeakReference<AlarmPresenter> presenterRef;

        public DialogTimeoutTask(AlarmPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void run() {
            AlarmPresenter presenter = presenterRef.get();
            if (presenter != null) {
                if (presenter.view != null) {
                    presenter.view.clearView();
                    presenter.view.onDetach2();

                    if (presenter.waitDialog != null) {
                        presenter.waitDialog.dismiss();
                    }
                }
            }
        }
    }
}
