package app.timeline;

import f.a.z.e.b.n_2;
import app.data.realm.w2;

import java.util.ArrayList;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;

import app.ui.contract.VisitHistoryView;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Visit;

public class VisitHistoryPresenter extends ApproveVisitPresenter
    implements VisitHistoryView
{

    public VisitHistoryPresenter(VisitItemFactory visititemfactory, VisitNavigator visitnavigator, SettingsView settingsview, ModuleAccessChecker moduleaccesschecker, SyncStatusProvider syncstatusprovider, ApprovalState approvalstate, FeatureSettings featuresettings)
    {
        super(visititemfactory, visitnavigator, settingsview, moduleaccesschecker, syncstatusprovider, approvalstate, featuresettings);
    }

    @Override
    public void loadVisits()
    {
        // Same status subscription as TimelinePresenter.
        settings.observeStatus().d(f.a.w.a.a.a()).b(new ApproveVisitSubscriber());
    }

    @Override
    public void reloadVisits()
    {
        // The connecting state is shown first, then the empty-history text.
        visit.showConnecting();
        visit.setVolume(R.string.empty_visit_history);
    }

    @Override
    public void showVisits()
    {
        // The title is set even when the data manager is unusable.
        visit.setSignal(R.string.visit_history);
        f.a.f_2 flowable;
        if (viewMapper.dataManager.isUsable())
        {
            f.a.f_2<w2<Visit>> doneVisits = viewMapper.dataManager.getDoneVisits().f();
            // One predicate is shared by the done-visit and done-activity sources.
            f.a.y.h_2 predicate = (f.a.y.h_2<w2>) w2::i;
            // Done visits and done activities are mapped separately, then joined by TimelineMerger
            // into one sorted list.
            flowable = f.a.f_2.c(doneVisits.e(predicate).g(new DoneVisitMapper(viewMapper)), viewMapper.dataManager.getDoneActivities().f().e(predicate).g(ActivityMapper.instance), TimelineMerger.instance);
        } else
        {
            // Without a usable data manager, the source is built from an empty list instead of the
            // data queries.
            ArrayList list = new ArrayList();
            int i = f.a.f_2.e;
            flowable = new f.a.z.e.b.p_2<>(list);
        }
        // The handle is kept in refreshSubscription, and results go to TimelineUpdateConsumer.
        refreshSubscription = flowable.h(f.a.w.a.a.a()).k(new TimelineUpdateConsumer(this), f.a.z.b.a.e, f.a.z.b.a.c, n_2.INSTANCE);
    }
}
