/*
 * Shows two alarm history lists, completed and rejected, each with its own AlarmHistoryAdapter and
 * empty view. setUpView creates the lists and adapters; the presenter then pushes data through
 * showAlarmLists, which must therefore run after setUpView. Only the completed list reacts to
 * taps: AlarmItemClickListener reads completedAdapter directly to open a detail dialog.
 * injectComponent pulls the session, navigator, data manager, feature toggles and presenter from
 * the dependency component.
 */
package app.alarm.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.di.component.FragmentComponent;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.AlarmListListener;
import app.ui.presenter.AlarmHistoryMvpPresenter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Alarm;

/**
 * A simple {@link Fragment} subclass.
 */
public class AlarmHistoryFragment
        extends BaseMvpFragment<AlarmHistoryMvpPresenter, AlarmListListener>
        implements AlarmListListener {

    /**
     * Public so AlarmItemClickListener can look up the tapped alarm by position.
     */
    public AlarmHistoryAdapter completedAdapter;
    public AlarmHistoryAdapter rejectedAdapter;
    public ListView completedList;
    public ListView rejectedList;

    @Override
    public void showAlarmLists(List<Alarm> completedAlarms, List<Alarm> rejectedAlarms) {
        // Each adapter is cleared before adding, so every call replaces the rows instead of
        // appending to them.
        completedAdapter.clear();
        completedAdapter.addAll(completedAlarms);

        rejectedAdapter.clear();
        rejectedAdapter.addAll(rejectedAlarms);
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        completedList = view.findViewById(R.id.list);
        completedList.setEmptyView(view.findViewById(R.id.emptyview));

        // The rejected list uses the busy_list id, and its empty view uses the empty id.
        rejectedList = view.findViewById(R.id.busy_list);
        rejectedList.setEmptyView(view.findViewById(R.id.empty));

        completedAdapter = new AlarmHistoryAdapter(getActivity());
        completedList.setAdapter(completedAdapter);
        // Only completed alarms get a click listener; rejected rows open nothing.
        completedList.setOnItemClickListener(new AlarmItemClickListener(this));

        rejectedAdapter = new AlarmHistoryAdapter(getActivity());
        rejectedList.setAdapter(rejectedAdapter);
    }

    @Override
    public void injectComponent(FragmentComponent injector) {
        // The cast ties this fragment to the generated component class; any other
        // FragmentComponent implementation throws ClassCastException here.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) injector;
        session = component.activityComponent.appComponent.sessionProvider.get();
        navigator = component.activityComponent.appComponent.navigatorProvider.get();
        dataManager = component.activityComponent.appComponent.dataManagerProvider.get();
        featureToggles = component.activityComponent.appComponent.featureTogglesProvider.get();
        // The presenter comes from the fragment-level provider, while the other dependencies come
        // from the app component.
        mvpPresenter = (AlarmHistoryMvpPresenter) component.alarmHistoryPresenterProvider.get();
    }

    @Override
    public String getTitleText() {
        return "Alarm History";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_history;
    }
}
