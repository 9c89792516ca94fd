/*
 * Runs the detail screen for one visit. It loads the visit by id, binds its persons, actions and
 * schedule data to the view, and turns user events into starting, ending, undoing or deleting that
 * visit. Each start, end or undo is first saved through the data manager and then queued as an
 * action for the visit's department. Ending may go through a lock dialog and a Bluetooth lock
 * operation, steered by the flags confirmRequired, lockPending, pendingStart and lockEnabled.
 * loadVisit must run before the other handlers because nearly all of them read the visit field,
 * and subscribe and subscribeRelays open streams that unsubscribe disposes of.
 */
package app.ui.visit;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.alarm.AcknowledgeMethod;
import app.alarm.CustomerNotesLoader;
import app.alarm.FeatureSettings;
import app.alarm.HasMessagesMapper;
import app.alarm.ModuleAccessChecker;
import app.alarm.PerformerRelayMapper;
import app.alarm.RelayRepository;
import app.alarm.VisitExceptionReasons;
import app.di.appcomponent.AppComponentImpl;
import app.keychain.KeychainSearchFragment;
import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import app.renvedor.LockController;
import app.teltalor.EditActionDialog;
import app.teltalor.EditActionTimeDialog;
import app.presenter.camera.PersonPresenter;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.dialog.DialogBuilder;
import app.ui.callback.DetailListener;
import app.ui.presenter.DetailPresenter;
import app.ui.feedback.PersonMatcher;
import app.ui.feedback.YesNoListener;
import app.navigation.SettingsView;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UndoAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

public class VisitPresenter2 extends PersonPresenter<DetailListener> implements DetailPresenter {

    /**
     * Session preferences; refreshView reads the "IsUndoVisitEndPointImplemented" flag from them,
     * defaulting to false, to decide whether a running visit hides the save button.
     */
    public final SessionUserPrefs context;
    public FeatureSettings featureFlags;
    public LockController keyManager;
    public BluetoothLockManager bleManager;
    public VisitExceptionReasons visitStore;
    public RelayRepository performerSource;
    public CustomerNotesLoader notesRepository;
    /**
     * Each of the three subscriptions stays null until its subscribe method has run, which is why
     * unsubscribe null-checks every one.
     */
    public io.reactivex.disposables.Disposable subscription;
    public io.reactivex.disposables.Disposable notesSubscription;
    private io.reactivex.disposables.Disposable batonSubscription;
    /**
     * Assigned only in loadVisit; almost every handler dereferences it, so it must be loaded
     * first.
     */
    public Visit visit;
    /**
     * Copied from loadVisit's requiresConfirm. While true, lockVisit ends a single-person visit
     * with the Lock method and shows no dialog. It is cleared after a start in tryStartVisit,
     * after that Lock end, when loadVisit gets requiresStart false, and on detach.
     */
    public boolean confirmRequired;
    /**
     * Starts true; once onDetach clears it, lockVisit skips the lock dialog and ends the visit
     * with no verification method.
     */
    public boolean lockEnabled = true;
    /**
     * Set by lockVisit just before it offers the lock dialog, so that declining the dialog still
     * ends the visit.
     */
    public boolean lockPending;
    /**
     * Read only in the lock dialog's decline branch, and only when lockPending is false; there it
     * starts the visit with no verification and is reset.
     */
    public boolean pendingStart;
    /**
     * Last dialog built by showLockDialog; it is checked so that a second lock dialog is not
     * stacked over one that is still showing.
     */
    public DialogBuilder lockDialog;
    public ModuleAccessChecker featureAccess;
    public String currentTitle;
    public ApplicationSettings appSettings;

    public VisitPresenter2(DataManager dataManager,
                           SettingsView view,
                           BluetoothLockManager bleManager,
                           LockController keyManager,
                           ModuleAccessChecker featureAccess,
                           RelayRepository repository,
                           CustomerNotesLoader noteRepo,
                           VisitExceptionReasons visitStore,
                           FeatureSettings featureFlags,
                           String title,
                           SessionUserPrefs context) {
        super(view, dataManager);
        this.bleManager = bleManager;
        this.keyManager = keyManager;
        this.featureAccess = featureAccess;
        this.performerSource = repository;
        this.notesRepository = noteRepo;
        this.visitStore = visitStore;
        this.featureFlags = featureFlags;
        this.currentTitle = title;
        this.context = context;

        // Taken from the application component, which is cast to AppComponentImpl; refreshView
        // uses it to decide whether a planned visit shows its time range.
        this.appSettings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
    }


    @Override
    public void onBackupClick() {
        personService.showAddress(visit.getID());
        dataManager.backupVisit(visit);
    }

    @Override
    public void onRefresh() {
        bleManager.finish();
    }

    @Override
    public void onUndoOrDeleteClick() {
        // Planned visits (with a schedule) are offered an undo, while unplanned ones are offered a
        // delete; the same yes-branch handles both.
        final int titleText;
        final int messageText;

        if (visit.getScheduleVisit() != null) {
            titleText = R.string.undo;
            messageText = R.string.undo_confirmation;
        } else {
            titleText = R.string.delete;
            messageText = R.string.delete_confirmation;
        }

        personService.createAlarmDialog(titleText, messageText, false, new YesNoListener() {
            @Override
            public void onYes() {
                AlarmAndPresenceActions sender = visitStore.actions;
                List<String> personIds = sender.getVisitPersonIds(visit);
                List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
                // The undo payload has the same shape as the start payload and is built before
                // deleteOrUndoVisit, so it carries the visit's id, persons, actions, start date
                // and start verification as they were before the local change.
                StartVisitSentData data = new StartVisitSentData(visit.getID(), visit.getName(), personIds,
                        actionDtos, visit.getStartDate(), visit.getStartVerification());
                UndoAction action = new UndoAction();
                action.setVisit(data);
                sender.actionHandler.addAction(action, visit.getDepartment());
                visitStore.dataManager.deleteOrUndoVisit(visit);

                // The view can be gone by the time the user answers the dialog, so it is
                // null-checked.
                if (view != null) {
                    view.onDetailShown();
                }
            }

            @Override
            public void onNo() {

            }
        });
    }

    @Override
    public void onNotesClick() {
        // Notes are listed only while the visit is not done, using the first person's id.
        if (isActive()) {
            view.showNoteList(dataManager.getNotes(visit.getFirstPerson().getID()));
        }
    }

    @Override
    public void onCallCoWorker() {
        // TextUtils.isEmpty treats null and "" alike, so a co-worker without a phone number gets
        // the note dialog; otherwise the trimmed number goes to selectItem.
        if (!TextUtils.isEmpty(visit.getScheduleVisit().getCoWorker().getPhone())) {
            String phone = visit.getScheduleVisit().getCoWorker().getPhone().trim();
            personService.selectItem(phone);
        } else {
            view.showNoteDialog();
        }
    }

    @Override
    public void onStopClick() {
        // Stopping needs at least one person and one action. confirmStopVisit may then ask for
        // confirmation when the visit is very short before lockVisit picks how to end it.
        if (hasPersonsAndActions()) {
            confirmStopVisit(new YesNoListener() {
                @Override
                public void onYes() {
                    lockVisit();
                }

                @Override
                public void onNo() {

                }
            });
        }
    }

    @Override
    public void onPersonSelected(Person person) {
        personService.showPhone(person.getID());
    }

    @Override
    public void onAddPerson() {
        if (isActive()) {
            // A grouped visit that has no persons yet goes to onNoteSaved; every other case
            // refreshes the detail.
            if (visit.isGroupedVisit() && visit.getPersons().size() < 1) {
                view.onNoteSaved();
            } else {
                view.onDetailRefresh();
            }
        }
    }

    @Override
    public void onAddNote() {
        if (!visit.isGroupedVisit()) {
            personService.showAlarmState(visit.getFirstPerson().getID(), new PresenterHolder(this));
        }
    }

    @Override
    public void onIdentifierScanned(String scannedId) {
        if (!visit.isGroupedVisit()) {
            // Only a scan matching the first person counts; a match runs tryStartVisit with manual
            // confirmation, so the RFID method is recorded. A mismatch resets the detail view.
            if (PersonMatcher.matches(visit.getFirstPerson(), scannedId)) {
                tryStartVisit(true);
            } else {
                view.onDetailReset();
            }
        }
    }

    @Override
    public void onEditVisitName() {
        if (isActive()) {
            // Planned visits keep their scheduled name
            if (visit.getScheduleVisit() != null) {
                view.dismissNoteDialog();
            } else {
                // Unplanned visits get a picker seeded with the current name and the "VISIT_NAME"
                // list; the chosen name is saved before the view is refreshed.
                personService.showLockParameters(visit.getName(), visitStore.dataManager.getTesList("VISIT_NAME"),
                        new VisitNameDialog.VisitNameDialogCallback() {
                            @Override
                            public void onNameChosen(String name) {
                                visitStore.dataManager.saveVisitName(visit, name);
                                refreshView();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }
    }

    @Override
    public void onAutoLock() {
        // Without manual confirmation, tryStartVisit starts a visit with the Lock method or sends
        // a running one to lockVisit.
        tryStartVisit(false);
    }

    @Override
    public void onOpenMap() {
        view.showDetailSummary(new UnlockCallback(this));
    }

    /**
     * Decides between start and stop from the visit state. Not started with manualConfirm true
     * gives startVisitNow(RFID); with false it gives startVisitNow(Lock). A started, not stopped
     * visit with persons and actions goes to lockVisit when manualConfirm is false, or to a
     * confirmed RFID end otherwise. A visit that is both started and stopped does nothing.
     */
    public final void tryStartVisit(boolean manualConfirm) {
        //If the user isn't allowed to manage actions, do nothing
        if (!featureAccess.isModuleInDepartment(Module.ActionReg, visit.getDepartment())) {
            return;
        }

        // A stopped visit enters this branch but fails the inner check, so it is left untouched.
        if (!visit.isVisitStarted() || visit.isVisitStopped()) {
            if (!visit.isVisitStarted()) {
                //Start visit with RFID or lock verification
                if (manualConfirm) {
                    startVisitNow(AcknowledgeMethod.RFID);
                } else {
                    startVisitNow(AcknowledgeMethod.Lock);
                }
                // Cleared after the start so that a later stop goes through lockVisit's normal
                // path instead of the Lock shortcut.
                confirmRequired = false;
            }
        } else {
            if (hasPersonsAndActions()) {
                if (!manualConfirm) {
                    lockVisit();
                } else {
                    confirmStopVisit(new YesNoListener() {
                        @Override
                        public void onYes() {
                            // Passing false keeps the screen open; endVisit then refreshes it
                            // instead of dismissing it.
                            endVisit(AcknowledgeMethod.RFID, false);
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            }
        }

    }

    /**
     * A visit counts as active until it is marked done; several handlers ignore clicks once it is
     * done.
     */
    public final boolean isActive() {
        return !visit.isDone();
    }

    /**
     * Ends the visit by one of three routes: grouped visits end at once with no verification; a
     * required confirmation ends with Lock; otherwise the user may be offered a lock before
     * ending.
     */
    public final void lockVisit() {
        AcknowledgeMethod method = AcknowledgeMethod.None;

        // Batched visits are always ended with the same method
        if (visit.isGroupedVisit()) {
            endVisit(method, true);
        } else {
            if (confirmRequired) {
                endVisit(AcknowledgeMethod.Lock, true);
                confirmRequired = false;
            } else {
                // Set before the dialog so that its decline branch knows an end is waiting.
                lockPending = true;
                // End visit with no verification method if no lock dialog is shown.
                if (!lockEnabled || !showLockDialog(R.string.button_lock, R.string.try_to_lock,
                        new LockCallback() {
                            @Override
                            public void onLockSelected(LockInfo lock) {
                                connect(lock);
                            }

                            @Override
                            public void onSingleLock(LockInfo lock) {
                                connect(lock);
                            }

                            // Device types above 4 go through bleManager.beginOperation, with the
                            // view told first. Other types build a DeviceSession on the remote
                            // device, whose address gets colons inserted for the adapter lookup
                            // while the raw address is kept in the session. The lock then runs
                            // through connectAndLock.
                            public final void connect(LockInfo info) {
                                if (info.getDeviceType() > 4) {
                                    view.onDetailConfirm();
                                    bleManager.beginOperation(new LockActionCallbackA(VisitPresenter2.this, info),
                                            info.getDeviceAddress());
                                } else {
                                    String address = info.getDeviceAddress();

                                    DeviceSession session = new DeviceSession(
                                            bleManager.bluetoothAdapter.getRemoteDevice(AppUtils.insertColons(address)),
                                            info.getDeviceType(),
                                            address);
                                    connectAndLock(info, session);
                                }
                            }
                        },
                        KeychainSearchFragment.FilterMode.ONLY_LOCK)) {
                    // Reached when lockEnabled is false, in which case showLockDialog is never
                    // called, or when showLockDialog returned false; the visit then ends with no
                    // verification and the screen is dismissed.
                    endVisit(method, true);
                }
            }
        }
    }

    /**
     * Locks with the first person of the visit as subject; the outcome is handed to LockRunnable,
     * which holds this presenter.
     */
    public final void connectAndLock(LockInfo info, DeviceSession session) {
        LockRunnable runnable = new LockRunnable(this);
        keyManager.lock(visit.getPersons().get(0), session, info, runnable);

    }

    /**
     * Mirrors connectAndLock for unlocking, and also gives the lock info to its runnable.
     */
    public final void unlockWithInfo(LockInfo info, DeviceSession session) {
        LockRunnable2 runnable = new LockRunnable2(this, info);
        keyManager.unlock(visit.getPersons().get(0), session, info, runnable);
    }

    @Override
    public void onShowNotesDialog() {
        if (isActive()) {
            view.showDetailInfo(new EmptyCallback());
        }
    }

    @Override
    public void loadVisit(String id, boolean requiresStart, String deviceAddress, boolean requiresConfirm) {
        this.visit = visitStore.dataManager.getVisit(id);
        this.confirmRequired = requiresConfirm;

        if (requiresStart) {
            if (requiresConfirm) {
                // An already started visit asks to confirm the stop, otherwise to confirm the
                // start.
                int title = visit.isVisitStarted() ? R.string.confirm_stop_visit : R.string.confirm_start_visit;
                view.setDetailIndex(title);
            } else {
                tryStartVisit(true);
            }
        } else {
            confirmRequired = false;
        }

        if (visit.isGroupedVisit()) {
            // Grouped visits show the whole person list, flagged with whether the visit has
            // stopped, and use the title given to the constructor; single visits bind their first
            // person.
            view.showPersons(visit.getPersons().b().j(), visit.isVisitStopped(), new ArrayList<>());
            view.setCommonState(currentTitle, false);
        } else {
            bindPerson(visit.getFirstPerson());
        }

        view.showDetailActions(visit.getActions(), visit.isPlanned());

        refreshView();
        showScheduleInfo();

        // When the screen was opened for a lock, that lock is looked up by address and shown.
        if (deviceAddress != null) {
            personService.showLockInfo(
                    dataManager.getLock(deviceAddress));
        }

        loadBaton();
        loadNotes();
    }

    public final void loadNotes() {

        if (!featureFlags.isTesFeatureEnabled(TesFeature.NotesModule)) {
            return;
        }

        // Done or grouped visits get no customer notes and only call onDetailSelect; single active
        // visits load them for the first person.
        if (visit.isDone() || visit.isGroupedVisit()) {
            if (view != null) {
                view.onDetailSelect();
            }
        } else {
            Person person = visit.getFirstPerson();
            // onErrorComplete turns a failed load into a plain completion, so the failure is not
            // passed to the default error handler.
            notesRepository.loadCustomerNotes(person.getID()).onErrorComplete().subscribe();

            if (view != null) {
                view.showNotes();
            }
        }
    }

    /**
     * Baton info is shown only for active single-person visits. The observer is kept in
     * batonSubscription so that unsubscribe can dispose of it.
     */
    public final void loadBaton() {
        if (!featureFlags.isTesFeatureEnabled(TesFeature.BatonModule)) {
            return;
        }

        if (!visit.isDone() && !visit.isGroupedVisit()) {
            view.onDetailEdit();

            Person person = visit.getFirstPerson();
            // loadBaton runs from both loadVisit and endVisit, so any earlier observer is disposed
            // of before a new one is stored.
            if (batonSubscription != null) {
                batonSubscription.dispose();
            }
            io.reactivex.Maybe batonSource = performerSource.loadRelay(person.getID());
            BatonListener listener = new BatonListener(this);
            io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
            io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            // The observer is built by hand so it can be kept as the Disposable; successes go to
            // BatonListener, and errors go to RxJava's missing-error handler.
            io.reactivex.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(listener, onError, onComplete);
            batonSource.subscribe(observer);
            batonSubscription = observer;
        }
    }

    /**
     * Preconditions: the department must have the ActionReg module, and a start date that is
     * already set is passed to throwTrimmed as an IllegalStateException before anything is saved.
     */
    public final void startVisitNow(AcknowledgeMethod method) {
        AppUtils.requireTrue(
                visitStore.rules.isModuleInDepartment(Module.ActionReg, visit.getDepartment()),
                "permission");
        if (visit.getStartDate() != null) {
            AppUtils.throwTrimmed(new IllegalStateException("visit start must be null"));
        }

        // The work shift is auto-started before the start is stored.
        visitStore.workShiftController.autoStartWorkShift();
        DataManager storeDataManager = visitStore.dataManager;
        Date startDate = new Date();
        AppUtils.requireNotNull(method, "verification method");
        storeDataManager.saveVisitStart(visit, startDate, method);

        AlarmAndPresenceActions sender = visitStore.actions;
        List<String> personIds = sender.getVisitPersonIds(visit);
        List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
        // Start date and verification are read back from the visit after saveVisitStart, not taken
        // from the local startDate and method.
        StartVisitSentData data = new StartVisitSentData(visit.getID(), visit.getName(), personIds, actionDtos,
                visit.getStartDate(), visit.getStartVerification());
        StartVisitAction action = new StartVisitAction();
        action.setStartVisitSentData(data);
        // Queued under the visit's department, like the end and undo actions.
        sender.actionHandler.addAction(action, visit.getDepartment());

        if (view != null) {
            view.hideDetailTitle();
        }

        refreshView();
    }

    /**
     * Requires a non-empty action list. It saves the end time and method, marks the visit done,
     * and queues an EndVisitAction that includes the time-changed flag. With dismiss true the
     * screen is closed; otherwise it is refreshed in place.
     */
    public final void endVisit(AcknowledgeMethod method, boolean dismiss) {
        if (view != null) {
            view.showCloseButton();
        }

        io.realm.RealmList<Action> actions = visit.getActions();
        if (actions == null || actions.size() == 0) {
            AppUtils.throwTrimmed(new IllegalStateException("actions must not be empty"));
        }

        DataManager storeDataManager = visitStore.dataManager;
        Date endDate = new Date();
        AppUtils.requireNotNull(method, "verification method");
        storeDataManager.saveVisitEnd(visit, endDate, method);
        // The visit is marked done after the end is saved, so the payload below and isActive both
        // see the finished state.
        visitStore.dataManager.saveVisitDone(visit);

        AlarmAndPresenceActions sender = visitStore.actions;
        List<String> personIds = sender.getVisitPersonIds(visit);
        List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
        EndVisitSentData data = new EndVisitSentData(visit.getID(), visit.getName(), personIds, actionDtos,
                visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(), visit.getEndVerification(),
                visit.isTimeChanged());
        EndVisitAction action = new EndVisitAction();
        action.setEndVisitSentData(data);
        sender.actionHandler.addAction(action, visit.getDepartment());

        if (dismiss) {
            if (view != null) {
                view.onDetailShown();
            }
        } else {
            // Staying on screen needs the full refresh; because the visit is now done, loadBaton
            // skips the baton and loadNotes takes its done branch.
            refreshView();
            showScheduleInfo();
            loadBaton();
            loadNotes();
        }
    }

    public final void refreshView() {
        if (view != null) {
            // The name is editable only for unplanned visits that are not done.
            view.setNoteText(visit.getName(), !visit.isPlanned() && !visit.isDone());

            if (featureAccess.isModuleInDepartment(Module.ActionReg, visit.getDepartment())) {
                if (!visit.isDone()) {
                    view.showPhone();
                } else {
                    view.onDetailNext();
                }
            } else {
                view.onDetailNext();
            }

            // A stopped or done visit shows its start and end times, an exception reason if one is
            // set, and the save button only when it has no name. It can be edited only when it is
            // neither approved nor attested and one of the two edit features is on.
            if (visit.isVisitStopped() || visit.isDone()) {
                view.onDetailDelete();
                view.onDetailSave();
                view.setDetailEnabled(visit.isPlanned());
                view.setDetailStart(visit.getStartDate());
                view.setDetailEnd(visit.getEndDate());
                view.onDetailSelect();
                view.hideLoadingDetail();

                if (TextUtils.isEmpty(visit.getName())) {
                    view.showSaveButton();
                }

                if (!TextUtils.isEmpty(visit.getExceptionId())) {
                    view.showDetailMessage(visit.getExceptionReason());
                }

                view.hideAddress();
                view.showLoadingDetail();

                if (visit.isApproved() || visit.isAttested()) {
                    view.onDetailBack();
                } else {
                    if (featureFlags.isDm80FeatureEnabled(Dm80Feature.EditVisit) || featureFlags.isTesFeatureEnabled(TesFeature.AppVisitEditing)) {
                        view.clearDetail();
                    } else {
                        view.onDetailBack();
                    }
                }
            } else {
                // Running visit: shows its start time; the save button is hidden only when the
                // undo preference is true.
                if (visit.isVisitStarted()) {
                    view.onDetailCancel();

                    if(context.mPreferences.getBoolean("IsUndoVisitEndPointImplemented", false)) {
                        view.hideSaveButton();
                    }

                    updateWarnings();
                    view.hidePhone();

                    view.setDetailStart(visit.getStartDate());
                    view.onDetailBack();
                } else {
                    view.onDetailBack();
                    view.onDetailDismiss();
                    updateWarnings();

                    // Shows the planned range as start to start plus duration in minutes; for
                    // example, 09:00 with a duration of 30 shows 09:00 to 09:30.
                    if (visit.isPlanned() && appSettings.getShowVisitTime()) {
                        view.setDetailRange(visit.getScheduleVisit().getStartDateTime(),
                                AppUtils.addMinutes(visit.getScheduleVisit().getStartDateTime(),
                                        visit.getScheduleVisit().getDuration()));
                    }

                    view.setDetailEnabled(visit.isPlanned());
                }
            }

            // Applied last, so a department without the ActionReg module always ends with the
            // read-only controls, whatever the branches above set.
            if (!featureAccess.isModuleInDepartment(Module.ActionReg, visit.getDepartment())) {
                view.onDetailDelete();
                view.onDetailSave();
                view.showAddress();
                view.showEmptyDetail();
            }
        }
    }

    public final void updateWarnings() {
        // Skipped only for grouped visits with no persons; single visits always get the call.
        if (!visit.isGroupedVisit() || visit.getPersons().size() > 0) {
            view.onDetailPrev();
        }
    }

    public final void showScheduleInfo() {
        if (view != null) {
            // Only planned visits have schedule data. Each part is shown only when present:
            // co-worker, a next visit with personnel, description and note.
            if (!visit.isPlanned()) {
                return;
            }

            ScheduleVisit scheduleVisit = visit.getScheduleVisit();

            if (scheduleVisit.getCoWorker() != null) {
                view.setDetailField(scheduleVisit.getCoWorker().getPersonnel(),
                        scheduleVisit.getCoWorker().isMainVisit());
            }

            if (scheduleVisit.getNextPlannedVisit() != null) {
                NextPlannedVisitInfo nextVisit = scheduleVisit.getNextPlannedVisit();

                if (!TextUtils.isEmpty(nextVisit.getPersonnel())) {
                    view.showDetailRange(nextVisit.getDateTime(),
                            nextVisit.getPersonnel(),
                            nextVisit.getVisitName());
                }
            }

            if (!TextUtils.isEmpty(scheduleVisit.getDescription())) {
                view.setTitleText(scheduleVisit.getDescription());
            }

            if (!TextUtils.isEmpty(scheduleVisit.getNote())) {
                view.showDetailTitle(scheduleVisit.getNote());
            }
        }
    }

    @Override
    public void subscribeRelays() {
        // Streams the first person's performer relays through HasMessagesMapper to
        // DialogResultListener, requesting items without a bound, and keeps the Disposable for
        // unsubscribe.
        subscription = performerSource.dataManager.getPerformerRelays(visit.getFirstPerson().getID())
                .f()
                .map(HasMessagesMapper.INSTANCE)
                .subscribe(new DialogResultListener(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);

        personService.showName(visit.getFirstPerson().getID());
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.dispose();
        }

        if (notesSubscription != null) {
            notesSubscription.dispose();
        }

        if (batonSubscription != null) {
            batonSubscription.dispose();
        }
    }

    @Override
    public void onDetach() {
        // After detach a pending confirmation is dropped, and lockVisit will end visits without a
        // lock dialog.
        confirmRequired = false;
        lockEnabled = false;
    }

    @Override
    public void subscribe() {
        if (featureFlags.isTesFeatureEnabled(TesFeature.NotesModule)) {
            // Uses the same condition as loadNotes' loading branch, so the notes stream is opened
            // only for active single-person visits.
            if (!visit.isDone() && !visit.isGroupedVisit()) {
                notesSubscription = notesRepository.dataManager.getNotes(visit.getFirstPerson().getID())
                        .f()
                        .map(HasMessagesMapper.INSTANCE)
                        .subscribe(new DialogResultEnableListener(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                                io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }
        }
    }

    public final void confirmStopVisit(YesNoListener result) {
        // Elapsed time in milliseconds since the start, which must be set. A stop 12 s after the
        // start (12000 < 30000) shows the short-visit dialog; a stop after 45 s calls onYes
        // directly.
        long duration = AppUtils.now().getTime() - visit.getStartDate().getTime();

        if (duration < 30000L) {
            personService.createAlarmDialog(R.string.short_visit, R.string.confirm_stop_visit, true, result);
        } else {
            result.onYes();
        }
    }

    public final boolean hasPersonsAndActions() {
        // Persons are checked before actions, so a visit with neither reports only the missing
        // persons.
        if (visit.getPersons().isEmpty()) {
            view.onNoteSaved();
            return false;
        }

        if (visit.getActions().isEmpty()) {
            view.onDetailError();
            return false;
        }

        return true;
    }

    /**
     * Returns true when a lock dialog is now showing or already was, so the caller must wait for
     * it. Returns false when there is no Bluetooth adapter, the visit is grouped, or the first
     * person has no personal locks, and the caller then ends the visit itself.
     */
    public final boolean showLockDialog(int titleText, int messageText, final LockCallback callback, final KeychainSearchFragment.FilterMode filterMode) {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            return false;
        }

        if (visit.isGroupedVisit()) {
            return false;
        }

        final List<LockInfo> locks = dataManager.getPersonalLocksWithoutMed(visit.getFirstPerson());

        if (locks.size() > 0) {
            // An open dialog is reused instead of being stacked, and true is still returned.
            if (lockDialog != null && lockDialog.dialog != null && lockDialog.dialog.isShowing()) {
                return true;
            }

            lockDialog = personService.createAlarmDialog(titleText, messageText, true, new YesNoListener() {
                @Override
                public void onNo() {
                    // Dialog declined: finish the pending end or start without verification
                    AcknowledgeMethod method = AcknowledgeMethod.None;

                    if (lockPending) {
                        endVisit(method, true);
                        lockPending = false;
                    } else if (pendingStart) {
                        startVisitNow(method);
                        pendingStart = false;
                    }
                }

                @Override
                public void onYes() {
                    // A single lock is used directly; with several, the keychain search opens with
                    // the given filter mode, and its choice is passed on through onSingleLock as
                    // well.
                    if (locks.size() == 1) {
                        callback.onSingleLock(locks.get(0));
                    } else {
                        KeychainSearchFragment.SelectionCallbacks result = new KeychainSearchFragment.SelectionCallbacks() {
                            @Override
                            public void onLockSelected(LockInfo lock) {
                                callback.onSingleLock(lock);
                            }
                        };
                        personService.showPrompt(visit.getFirstPerson().getID(), result, filterMode);
                    }
                }
            });

            return true;
        }

        return false;
    }

    @Override
    public void onActionCountChanged(Action action, int count) {
        // Action options open only with the ActionReg module and a visit that is not done; count
        // above 1 and the EditActionTime feature set the dialog's flags.
        if (featureAccess.isModuleInDepartment(Module.ActionReg, visit.getDepartment()) && !visit.isDone()) {
            view.showDetailOptions(action, new ActionListener(), count > 1, featureFlags.isDm80FeatureEnabled(Dm80Feature.EditActionTime));
        }
    }

    @Override
    public void onMissedExceptionClick() {
        List<Parameter> parameters = visitStore.getMissedReasons();
        // The callback's boolean tells missed-reason choices (true) apart from cancel-reason
        // choices (false).
        personService.showParameters(R.string.choose_exception_missed, parameters, new VisitRejectCallback(this, true));
    }

    @Override
    public void onCancelExceptionClick() {
        List<Parameter> parameters = visitStore.getCancelReasons();
        personService.showParameters(R.string.choose_exception_canceled, parameters, new VisitRejectCallback(this, false));
    }

    @Override
    public void onSignatureClick() {
        if (isActive()) {
            personService.showServer(visit.getID());
        }
    }

    @Override
    public void onCloseClick() {
        if (isActive()) {
            personService.showPassword(visit.getID());
        }
    }

    @Override
    public boolean isCurrentDepartmentInactive(){
        // Planned visits use the schedule's own inactive flag; others look up their department.
        if(visit.isPlanned()){
            return visit.getScheduleVisit().isInactive();
        }
        return isInactive(dataManager.getDepartment(visit.getDepartment()));
    }

    /**
     * Holds only a reference to the enclosing presenter.
     */
    public class EmptyCallback implements AddNoteDialog.NoteSendCallback {
        public final VisitPresenter2 presenter = VisitPresenter2.this;
    }

    public class ActionListener implements EditActionDialog.ActionListener {

        @Override
        public void onEdit(Action action) {
            // Missed reasons come first, then cancel reasons, in one list for the action exception
            // picker.
            ArrayList<Parameter> parameters = new ArrayList<>();
            parameters.addAll(visitStore.getMissedReasons());
            parameters.addAll(visitStore.getCancelReasons());
            personService.showParameters(R.string.action_exception, parameters,
                    new ActionExceptionCallback(VisitPresenter2.this, action));
        }

        @Override
        public void onRemove(Action action) {
            dataManager.restoreActionFromException(action);
            view.hideCloseButton();
        }

        @Override
        public void onTrackEdit(Action action) {
            view.showActionDetail(action, new SelectionListener());
        }

        @Override
        public void onDelete(Action action) {
            // The view drops the action before one instance of it is removed from the visit's
            // data.
            view.selectDetailAction(action);
            dataManager.removeOneActionFromVisit(visit, action);
        }
    }

    public class SelectionListener implements EditActionTimeDialog.ActionValueListener {

        @Override
        public void onValueSet(Action action, int manualTime, boolean advancedAction) {
            // The same value is stored as a time for time-selection actions and as a count for all
            // others, and the manual-selection flag is saved in both cases.
            if (action.isTimeSelection()) {
                dataManager.setActionTime(action, manualTime);
            } else {
                dataManager.setActionCount(action, manualTime);
            }
            dataManager.setActionManualSelection(action, advancedAction);

            view.hideCloseButton();
        }
    }

    /**
     * lockVisit's implementation handles both methods the same way, by connecting to the given
     * lock.
     */
    public interface LockCallback {
        void onLockSelected(LockInfo lock);

        void onSingleLock(LockInfo lock);
    }

}
