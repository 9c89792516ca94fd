package app.timeline;

import f.a.z.e.b.n_2;
import app.data.realm.w2;

import java.util.ArrayList;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;

import app.ui.contract.ScheduleTimelineView;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.domain.Dm80Feature;

/**
 * Presenter for the schedule timeline; SeparateDoneVisit decides which visit and activity queries
 * feed it.
 */
public class TimelinePresenter extends ApproveVisitPresenter
    implements ScheduleTimelineView
{

    public TimelinePresenter(VisitItemFactory visititemfactory, VisitNavigator visitnavigator, SettingsView settingsview, ModuleAccessChecker moduleaccesschecker, SyncStatusProvider syncstatusprovider, ApprovalState approvalstate, FeatureSettings featuresettings)
    {
        super(visititemfactory, visitnavigator, settingsview, moduleaccesschecker, syncstatusprovider, approvalstate, featuresettings);
    }

    @Override
    public void loadVisits()
    {
        // Same status subscription as VisitHistoryPresenter.
        settings.observeStatus().d(f.a.w.a.a.a()).b(new ApproveVisitSubscriber());
    }

    @Override
    public void reloadVisits()
    {
        visit.showConnecting();
        // Planning is checked first, so it wins when ActionReg is also present. With neither
        // module, no empty text is set.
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
        // Read once per call. The same value picks the sources and is passed to
        // ApprovalTimelineConsumer to force NO_APPROVE.
        boolean flag = featureSettings.isDm80FeatureEnabled(Dm80Feature.SeparateDoneVisit);
        f.a.f_2 obj;
        if (viewMapper.dataManager.isUsable())
        {
            f.a.f_2 visits;
            if (flag)
            {
                // With the feature on, done visits are left out of the visit query.
                visits = viewMapper.dataManager.getVisitsWithStartDateWithoutDone().f().e(w2::i).g(new VisitWithoutDoneMapper(viewMapper));
            } else
            {
                visits = viewMapper.dataManager.getVisitsWithStartDate().f().e(w2::i).g(new VisitWithStartDateMapper(viewMapper));
            }
            f.a.f_2 activities;
            if (flag)
            {
                // With the feature on, only activities with a null stop date are used, mapped by
                // ActivityToItemMapper.
                activities = viewMapper.dataManager.getActivitiesWithNullStopDate().f().e(w2::i).g(ActivityToItemMapper.instance);
            } else
            {
                activities = viewMapper.dataManager.getActivitiesWithStartDate().f().e(w2::i).g(ActivityListMapper.instance);
            }
            f.a.f_2<w2<WorkShift>> workshifts = viewMapper.dataManager.getWorkshifts();
            // One predicate is shared by the remaining four sources.
            f.a.y.h_2 predicate = (f.a.y.h_2<w2>) w2::i;
            f.a.f_2 workShiftItems = workshifts.e(predicate).g(WorkShiftMapper.instance);
            f.a.f_2 scheduledVisits = viewMapper.dataManager.getScheduledVisitsFilterStarted().f().e(predicate).g(new ScheduledVisitMapper(viewMapper));
            f.a.f_2 personnelActivities = viewMapper.dataManager.getPersonnelActivitiesFilterStarted().f().e(predicate).g(PersonnelActivityMapper.instance);
            f.a.f_2 personnelInfo = viewMapper.dataManager.getPersonnelInfo().f().e(predicate).g(PersonnelInfoMapper.instance);
            // The argument order matches TimelineCombiner's parameters. Because of the final
            // stable sort, it only matters for items that compare equal.
            obj = f.a.f_2.b(new f.a.z.b.a.d_2<>(TimelineCombiner.instance), workShiftItems, visits, scheduledVisits, activities, personnelActivities, personnelInfo);
        } else
        {
            // Without a usable data manager, the source is built from an empty list.
            ArrayList list = new ArrayList();
            int i = f.a.f_2.e;
            obj = new f.a.z.e.b.p_2<>(list);
        }
        // The consumer gets the same flag value that chose the sources above.
        refreshSubscription = obj.h(f.a.w.a.a.a()).k(new ApprovalTimelineConsumer(this, flag), f.a.z.b.a.e, f.a.z.b.a.c, n_2.INSTANCE);
    }
}
