package app.timeline;

import java.util.Date;
import java.util.List;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.di.appcomponent.AppComponentImpl;
import app.navigation.SettingsView;
import app.renvedor.VisitNavigator;
import app.schedule.VisitItem;
import app.ui.callback.StatusListener;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleagueScheduleAction;

/**
 * Presenter for the timeline of one colleague: the colleague's visits and activities from an hour
 * ago to a day ahead, as the server plans them.
 */
public class ColleagueDetailPresenter extends ApproveVisitPresenter<StatusListener> {
    public String colleagueId;

    public ColleagueDetailPresenter(VisitItemFactory viewMapper, VisitNavigator visitActions,
                                    SettingsView visitsApi, ModuleAccessChecker permissions,
                                    SyncStatusProvider settings, ApprovalState approvalState,
                                    FeatureSettings featureSettings) {
        super(viewMapper, visitActions, visitsApi, permissions, settings, approvalState, featureSettings);
    }

    /**
     * Set by the fragment from its arguments before the view is attached.
     */
    public void setColleagueId(String colleagueId) {
        this.colleagueId = colleagueId;
    }

    @Override
    public void loadVisits() {
        settings.observeStatus().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApproveVisitSubscriber());
    }

    @Override
    public void reloadVisits() {
        visit.showConnecting();
        visit.setVolume(R.string.empty_timeline_planning);
    }

    @Override
    public void showVisits() {
        visit.setSignal(R.string.visit_schedule);
        Date now = AppUtils.now();
        GetColleagueScheduleAction action = new GetColleagueScheduleAction(colleagueId, AppUtils.addHours(now, -1), AppUtils.addHours(now, 24));
        String departmentGuid = ((AppComponentImpl) TESApp.appComponent).getDataStore().getDepartmentGuid();
        refreshSubscription = ((AppComponentImpl) TESApp.appComponent).serverHandlerProvider.get().addAction(action, departmentGuid)
                // The rows read the department from the main thread's Realm
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new ScheduleTimelineMapper(this))
                .subscribe(this::showSchedule, this::onScheduleError);
    }

    public final void showSchedule(Object items) {
        visit.showStatusList((List<VisitItem>) items);
    }

    /**
     * A failed request leaves the list as it was and tells the user the schedule was not updated.
     */
    public final void onScheduleError(Throwable error) {
        timber.log.Timber.w(error);
        if (visit != null) {
            visit.onConnected();
        }
    }
}
