/*
 * Presenter for the schedule timeline screen. loadVisits subscribes on the main thread to settings
 * status updates, and reloadVisits shows the connecting state with an empty-timeline message
 * chosen by module. showVisits builds six Realm-backed streams, maps each to VisitItem lists and
 * merges them with TimelineCombiner into one sorted list; when the data manager is unusable it
 * emits a single empty list instead. ApprovalTimelineConsumer then passes each list to the view.
 * The SeparateDoneVisit feature flag chooses the visit and activity queries and mappers, and
 * whether approval shows as NO_APPROVE.
 */
package app.timeline;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.realm.RealmResults;

import java.util.ArrayList;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;
import app.ui.callback.StatusListener;

import app.ui.contract.ScheduleTimelineView;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.domain.Dm80Feature;

public class TimelinePresenter extends ApproveVisitPresenter<StatusListener>
    implements ScheduleTimelineView
{

    public TimelinePresenter(VisitItemFactory visititemfactory, VisitNavigator visitnavigator, SettingsView settingsview, ModuleAccessChecker moduleaccesschecker, SyncStatusProvider syncstatusprovider, ApprovalState approvalstate, FeatureSettings featuresettings)
    {
        super(visititemfactory, visitnavigator, settingsview, moduleaccesschecker, syncstatusprovider, approvalstate, featuresettings);
    }

    @Override
    public void loadVisits()
    {
        settings.observeStatus().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApproveVisitSubscriber());
    }

    @Override
    public void reloadVisits()
    {
        visit.showConnecting();
        // Planning is checked first, so a user with both modules gets the planning message. With
        // neither module, no empty message is set and only the connecting state is shown.
        if (permissions.isModuleInAllModules(Module.Planning))
        {
            visit.setVolume(R.string.empty_timeline_planning);
            return;
        }
        if (permissions.hasModule(Module.ActionReg))
        {
            visit.setVolume(R.string.empty_timeline_actionreg);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void showVisits()
    {
        // The flag is read once per call and also goes to ApprovalTimelineConsumer, so the query
        // choice and the approval status shown both follow the same value for this subscription.
        boolean flag = featureSettings.isDm80FeatureEnabled(Dm80Feature.SeparateDoneVisit);
        io.reactivex.Flowable obj;
        // If the data manager is not usable, no query runs and the view receives one empty list.
        if (viewMapper.dataManager.isUsable())
        {
            io.reactivex.Flowable visits;
            if (flag)
            {
                // With the flag on, visits come from the query without done visits and are mapped
                // by UnsortedVisitMapper. The combiner sorts the merged list afterwards in either
                // case.
                visits = viewMapper.dataManager.getVisitsWithStartDateWithoutDone().f().filter(RealmResults::i).map(new UnsortedVisitMapper(viewMapper));
            } else
            {
                visits = viewMapper.dataManager.getVisitsWithStartDate().f().filter(RealmResults::i).map(new VisitsToViewMapper(viewMapper));
            }
            io.reactivex.Flowable activities;
            if (flag)
            {
                // With the flag on, activities come from getActivitiesWithNullStopDate and are
                // mapped by ActivityToItemMapper. Otherwise they come from
                // getActivitiesWithStartDate and are mapped by ActivityListMapper.
                activities = viewMapper.dataManager.getActivitiesWithNullStopDate().f().filter(RealmResults::i).map(ActivityToItemMapper.INSTANCE);
            } else
            {
                activities = viewMapper.dataManager.getActivitiesWithStartDate().f().filter(RealmResults::i).map(ActivityListMapper.instance);
            }
            io.reactivex.Flowable<RealmResults<WorkShift>> workshifts = viewMapper.dataManager.getWorkshifts();
            // One predicate instance is shared by the four remaining streams.
            io.reactivex.functions.Predicate predicate = (io.reactivex.functions.Predicate<RealmResults>) RealmResults::i;
            io.reactivex.Flowable workShiftItems = workshifts.filter(predicate).map(WorkShiftMapper.instance);
            io.reactivex.Flowable scheduledVisits = viewMapper.dataManager.getScheduledVisitsFilterStarted().f().filter(predicate).map(new ScheduleVisitMapper(viewMapper));
            io.reactivex.Flowable personnelActivities = viewMapper.dataManager.getPersonnelActivitiesFilterStarted().f().filter(predicate).map(PersonnelActivityMapper.instance);
            io.reactivex.Flowable personnelInfo = viewMapper.dataManager.getPersonnelInfo().f().filter(predicate).map(WorkShiftMapper2.INSTANCE);
            // combineLatest emits nothing until all six sources have emitted at least once, so one
            // silent source keeps the timeline blank. After that it re-emits the merged list
            // whenever any source changes. The argument order must match TimelineCombiner's
            // parameters.
            obj = io.reactivex.Flowable.combineLatest(workShiftItems, visits, scheduledVisits, activities, personnelActivities, personnelInfo, TimelineCombiner.instance);
        } else
        {
            ArrayList list = new ArrayList();
            // Flowable.just emits the single empty list and then completes.
            obj = io.reactivex.Flowable.just(list);
        }
        // The subscription is kept in the inherited refreshSubscription field. Errors are not
        // handled here but go to RxJava's ON_ERROR_MISSING handler, and RequestMax asks for an
        // unbounded number of items.
        refreshSubscription = obj.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApprovalTimelineConsumer(this, flag), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }
}
