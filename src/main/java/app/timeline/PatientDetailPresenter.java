package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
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
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPatientScheduleAction;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * Presenter for the timeline of one resident: the resident's visits from an hour ago to a day
 * ahead, as the server plans and reports them.
 */
public class PatientDetailPresenter extends ApproveVisitPresenter<StatusListener> {
    public String personId;

    public PatientDetailPresenter(VisitItemFactory viewMapper, VisitNavigator visitActions,
                                  SettingsView visitsApi, ModuleAccessChecker permissions,
                                  SyncStatusProvider settings, ApprovalState approvalState,
                                  FeatureSettings featureSettings) {
        super(viewMapper, visitActions, visitsApi, permissions, settings, approvalState, featureSettings);
    }

    /**
     * Set by the fragment from its arguments before the view is attached.
     */
    public void setPersonId(String personId) {
        this.personId = personId;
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
        GetPatientScheduleAction action = new GetPatientScheduleAction(personId, AppUtils.addHours(now, -1), AppUtils.addHours(now, 24));
        String departmentGuid = ((AppComponentImpl) TESApp.appComponent).getDataStore().getDepartmentGuid();
        refreshSubscription = ((AppComponentImpl) TESApp.appComponent).serverHandlerProvider.get().addAction(action, departmentGuid)
                .map(PatientDetailPresenter::toItems)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TimelineRefreshConsumer(this), this::onScheduleError);
    }

    /**
     * One item per scheduled visit, in time order.
     */
    public static List<VisitItem> toItems(List<? extends PatientScheduleDto> schedule) {
        List<VisitItem> items = new ArrayList<>();
        for (PatientScheduleDto dto : schedule) {
            items.add(new VisitItem(dto));
        }
        Collections.sort(items);
        return items;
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
