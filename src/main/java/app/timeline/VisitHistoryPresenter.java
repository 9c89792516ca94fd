/*
 * Presenter for the visit history screen. loadVisits subscribes on the main thread to settings
 * status updates, and reloadVisits shows the connecting state with the visit-history empty
 * message. showVisits passes the visit_history string to setSignal, then, when the data manager is
 * usable, merges done visits and done activities through TimelineMerger into one sorted list.
 * TimelineUpdateConsumer applies the approval status and shows each list.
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

import app.ui.contract.VisitHistoryView;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Visit;

public class VisitHistoryPresenter extends ApproveVisitPresenter<StatusListener>
    implements VisitHistoryView
{

    public VisitHistoryPresenter(VisitItemFactory visititemfactory, VisitNavigator visitnavigator, SettingsView settingsview, ModuleAccessChecker moduleaccesschecker, SyncStatusProvider syncstatusprovider, ApprovalState approvalstate, FeatureSettings featuresettings)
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
        visit.setVolume(R.string.empty_visit_history);
    }

    @Override
    public void showVisits()
    {
        // setSignal runs before the usability check, so it happens even when only an empty list
        // follows.
        visit.setSignal(R.string.visit_history);
        io.reactivex.Flowable flowable;
        if (viewMapper.dataManager.isUsable())
        {
            io.reactivex.Flowable<RealmResults<Visit>> doneVisits = viewMapper.dataManager.getDoneVisits().f();
            io.reactivex.functions.Predicate predicate = (io.reactivex.functions.Predicate<RealmResults>) RealmResults::i;
            // combineLatest waits until both done visits and done activities have emitted, then
            // re-emits on every change of either. Visits are passed first, matching
            // TimelineMerger's parameter order.
            flowable = io.reactivex.Flowable.combineLatest(doneVisits.filter(predicate).map(new VisitListMapper(viewMapper)), viewMapper.dataManager.getDoneActivities().f().filter(predicate).map(ActivityMapper.instance), TimelineMerger.instance);
        } else
        {
            ArrayList list = new ArrayList();
            // With an unusable data manager, the view gets one empty list and the stream
            // completes.
            flowable = io.reactivex.Flowable.just(list);
        }
        // The subscription is kept in refreshSubscription. Errors fall to RxJava's
        // ON_ERROR_MISSING handler, and RequestMax requests items without bound.
        refreshSubscription = flowable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TimelineUpdateConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }
}
