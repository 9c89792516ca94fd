/*
 * Presenter for one visit screen. loadVisit fetches the visit by id and pushes its title, times,
 * actions and first person to the view; every other method reads or changes that loaded visit, so
 * loadVisit must run first. Edits go to the DataManager and then back to the view. saveVisit
 * queues an update action only when the data manager reports changes, and approveVisit queues an
 * approval whose result arrives asynchronously.
 */
package app.ui.visit;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.alarm.CustomerNotesLoader;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.VisitExceptionReasons;
import app.contract.ui.VisitContract;
import app.navigation.SettingsView;
import app.teltalor.EditActionDialog;
import app.teltalor.EditActionTimeDialog;
import app.presenter.camera.PersonPresenter;
import app.session.SessionUserPrefs;
import app.ui.callback.VisitListener;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.ApproveVisitsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UpdateVisitAction;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;

public class VisitPresenter extends PersonPresenter<VisitListener> implements VisitContract {
    /**
     * Set by loadVisit and null until then, so any method that reads it before loading throws.
     */
    public Visit visit;
    public final VisitExceptionReasons dataStore;
    public final ModuleAccessChecker permissions;
    public final ServerHandler serverHandler;
    public final SessionUserPrefs session;
    public final FeatureSettings featureFlags;
    public final ApplicationSettings applicationSettings;
    /**
     * DataManager and SettingsView go to the PersonPresenter parent, from which dataManager, view
     * and personService are inherited.
     */
    public VisitPresenter(DataManager dataManager, SettingsView settingsView,
                          VisitExceptionReasons dataStore, ModuleAccessChecker permissions,
                          CustomerNotesLoader alarmDataSource, ServerHandler serverHandler,
                          SessionUserPrefs session, FeatureSettings featureSettings,
                          ApplicationSettings applicationSettings) {
        super(settingsView, dataManager);
        this.dataStore = dataStore;
        this.permissions = permissions;
        this.serverHandler = serverHandler;
        this.session = session;
        this.featureFlags = featureSettings;
        this.applicationSettings = applicationSettings;
    }

    @Override
    public void onVisitTimeChanged(Date start, Date end) {
        // The times are saved before the view is updated, and the view receives the same Date
        // objects.
        dataManager.saveVisitTime(visit, start, end);
        view.setVisitStart(start);
        view.setVisitEnd(end);
    }

    @Override
    public void onVisitOpened() {
        view.showVisit(visit);
    }

    @Override
    public void loadVisit(String id) {
        visit = dataStore.dataManager.getVisit(id);
        showVisitInfo();
        view.showVisitActions(visit.getActions(), visit.isPlanned());
        // Only the first person is bound, and a visit with no persons makes get(0) throw.
        bindPerson(visit.getPersons().get(0));

        if(featureFlags.isTesFeatureEnabled(TesFeature.VisitApproval)){
            view.setVisitEnabled(true);
        }

        // A non-empty exception id marks the visit busy and shows its exception reason as the
        // note; a null or empty id changes neither.
        if (!TextUtils.isEmpty(visit.getExceptionId())) {
            view.setVisitBusy(true);
            view.showVisitNote(visit.getExceptionReason());
        }
    }

    @Override
    public void editName() {
        // Offers the current name and the "VISIT_NAME" list. A chosen name is saved and the title
        // and times are redrawn, while cancel does nothing.
        personService.showLockParameters(visit.getName(),
                dataStore.dataManager.getTesList("VISIT_NAME"), new VisitNameDialog.VisitNameDialogCallback() {
                    @Override
                    public void onNameChosen(String newName) {
                        dataStore.dataManager.saveVisitName(visit, newName);
                        showVisitInfo();
                    }
                    @Override
                    public void onCancel() {}
                });
    }

    @Override
    public boolean isCurrentDepartmentInactive(){
        // Planned visits take the inactive flag from their schedule visit; other visits look up
        // their department and use the inherited isInactive check.
        if(visit.isPlanned()){
            return visit.getScheduleVisit()
                    .isInactive();
        }
        else{
            return isInactive(dataManager.getDepartment(visit.getDepartment()));
        }
    }

    @Override
    public void saveVisit() {
        // An unchanged visit sends nothing, but the view is finished either way.
        if (!dataManager.isVisitUnchanged(visit)) {
            UpdateVisitAction updateVisitAction = buildUpdateVisitAction();
            serverHandler.addAction(updateVisitAction, session.getDepartmentGuid());
        }
        personService.finishView();
    }


    @Override
    public void onAddAttachment() {
        view.showVisitInfo(new VisitNameConfirmListener(this));
    }

    /**
     * Copies id, name, status, start and stop times, exception id and text, and the actions
     * converted by AppUtils.toActionDtos into one payload; personIds keeps the visit's person
     * order, so two persons give two ids in that order.
     */
    public final UpdateVisitAction buildUpdateVisitAction(){
        UpdateVisitSentData updateVisitSentData = new UpdateVisitSentData();
        Visit visit = this.visit;
        updateVisitSentData.id = visit.getID();
        updateVisitSentData.name = visit.getName();
        updateVisitSentData.status = visit.getStatus();
        ArrayList<String> personIds = new ArrayList<>();
        for(Person person : visit.getPersons()){
            personIds.add(person.getID());
        }
        updateVisitSentData.personIds = personIds;
        updateVisitSentData.startTime = visit.getStartDate();
        updateVisitSentData.stopTime = visit.getEndDate();
        updateVisitSentData.exceptionId = visit.getExceptionId();
        updateVisitSentData.exceptionText = visit.getExceptionReason();
        updateVisitSentData.actions = AppUtils.toActionDtos(visit.getActions());

        UpdateVisitAction updateVisitAction = new UpdateVisitAction();
        updateVisitAction.setUpdateVisitData(updateVisitSentData);
        return updateVisitAction;
    }


    public final void approveVisit(){
        // The approval covers just this one visit id and is sent with the current personnel id and
        // the current time.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(visit.getID());
        ApproveVisitSentData approveVisitSentData = new ApproveVisitSentData(session.getPersonnelId(), new Date(), ids);
        ApproveVisitsAction approveVisitAction = new ApproveVisitsAction();
        approveVisitAction.setApproveVisitSentData(approveVisitSentData);
        // The stream is subscribed on the computation scheduler; the returned visits are filtered
        // to approved ones, mapped to guids and collected into one list, which
        // ApproveVisitsConsumer receives on the main thread.
        serverHandler.addAction(approveVisitAction, session.getDepartmentGuid())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .flatMap(VisitsExtractor.INSTANCE, false)
                .filter(ApprovedVisitPredicate.INSTANCE)
                .map(VisitGuidFunction.INSTANCE)
                .toList()
                .toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApproveVisitsConsumer(this), ThrowableIgnoreConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

        // These calls run right after subscribing and do not wait for the approval response.
        view.onVisitStart();
        personService.finishView();
    }



    public final void showVisitInfo() {
        view.showVisitTitle(visit.getName());
        view.setVisitStart(visit.getStartDate());
        view.setVisitEnd(visit.getEndDate());
    }


    @Override
    public void chooseMissedException() {
        List<Parameter> missedReasons = dataStore.getMissedReasons();
        // Both exception choosers build ExceptionParameterListener with this presenter alone,
        // unlike onEdit, which also passes the action.
        personService.showParameters(R.string.choose_exception_missed,missedReasons,new ExceptionParameterListener(this));
    }

    @Override
    public void onPause() {
    }
    @Override
    public void onStart() {}


    @Override
    public void onActionClicked(Action action, int index) {
        // The detail dialog opens only when the ActionReg module is active in the visit's
        // department, and otherwise the click is ignored; the third argument is false for indexes
        // 0 and 1 and true from 2 up.
        if (permissions.isModuleInDepartment(Module.ActionReg, visit.getDepartment()))
            view.showVisitDetail(action, new ActionExceptionListener(),
                    index > 1, featureFlags.isDm80FeatureEnabled(Dm80Feature.EditActionTime)
            );
    }


    @Override
    public void showVisitAttachments() {
        personService.showPassword(visit.getID());

    }

    @Override
    public void chooseCanceledException() {
        List<Parameter> cancelReasons = dataStore.getCancelReasons();
        personService.showParameters(R.string.choose_exception_canceled,cancelReasons,new ExceptionParameterListener(this));
    }

    @Override
    public void onRestoreChanged(boolean checked) {
        // When checked, the visit is restored from its backup; when unchecked, the backup is
        // removed by visit id.
        if (checked) dataManager.restoreVisitFromBackup(visit);
        else dataManager.removeBackupVisit(visit.getID());
    }

    /**
     * Listener for the action detail dialog; each method acts on the action passed in and on the
     * presenter's current visit.
     */
    public class ActionExceptionListener implements
            EditActionDialog.ActionListener {

        @Override
        public void onTrackEdit(Action action) {
            view.showVisitAction(action, new ActionTimeListener());
        }

        @Override
        public void onEdit(Action action) {
            // Missed reasons come first, then cancel reasons: with 3 missed and 2 cancel reasons
            // the chooser lists 5, with the missed ones at positions 0 to 2.
            List<Parameter> allReasons = new ArrayList<>();
            allReasons.addAll(dataStore.getMissedReasons());
            allReasons.addAll(dataStore.getCancelReasons());
            personService.showParameters(R.string.action_exception,allReasons,new ExceptionParameterListener(VisitPresenter.this, action));
        }

        @Override
        public void onDelete(Action action) {
            // The view is told about the action before the data manager removes it from the visit.
            view.selectVisitAction(action);
            dataManager.removeOneActionFromVisit(visit, action);
        }

        @Override
        public void onRemove(Action action) {
            dataManager.restoreActionFromException(action);
            view.clearVisit();
        }
    }

    public class ActionTimeListener implements EditActionTimeDialog.ActionValueListener {
        @Override
        public void onValueSet(Action action, int value, boolean manualSelt) {
            // One value serves both kinds of action: a time-selection action stores it as its time
            // and any other action as its count, so a value of 15 becomes either a time of 15 or a
            // count of 15.
            if (action.isTimeSelection()) dataManager.setActionTime(action, value);
            else dataManager.setActionCount(action, value);
            dataManager.setActionManualSelection(action, manualSelt);
            view.clearVisit();
        }

    }
}
