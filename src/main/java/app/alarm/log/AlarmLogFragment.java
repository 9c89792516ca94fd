/*
 * Shows the alarm log screen: a RecyclerView of entries backed by AlarmLogAdapter, two
 * pull-to-refresh layouts that both ask the presenter to reload, and a progress dialog. inject
 * fills in the presenter and shared services from the fragment's Dagger component, and setUpView
 * builds the views and listeners. Both must run before any refresh gesture, because the listeners
 * read the presenter field only when they fire. The presenter reports back through the
 * AlarmLogListener callbacks, which stop the spinners and show a result message.
 */
package app.alarm.log;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.AppContext;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.AlarmLogListener;
import app.ui.presenter.AlarmLogPresenter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.AlarmLogEntry;

public class AlarmLogFragment extends BaseMvpFragment<AlarmLogPresenter, AlarmLogListener> implements AlarmLogListener {

    public AlarmLogAdapter logAdapter;
    public SwipeRefreshLayout swipeContainer;
    public SwipeRefreshLayout emptySwipe;
    public ProgressDialog progressDialog;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AlarmLogFragment() {
    }

    @Override
    public String getTitleText() {
        return "AlarmLogFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_log;
    }

    @Override
    public void onLogLoaded() {
        // Shows the list-update error text; LoadErrorRunnable calls this after onLogEmpty.
        showErrorRes(R.string.list_update_error);
    }

    @Override
    public void onLogEmpty() {
        // Stops both spinners. The null check covers a call made before setUpView created the
        // dialog.
        emptySwipe.setRefreshing(false);
        swipeContainer.setRefreshing(false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLogError() {
        // Shows the list-updated text; LoadDoneRunnable calls this only when the reload asked for
        // feedback.
        showSuccessRes(R.string.list_updated);
    }

    @Override
    public void showLogEntries(List<AlarmLogEntry> log) {
        // Clear the list first, then show the new entries
        logAdapter.items = null;
        // This first notify runs the observer with a count of zero, so the empty view is shown
        // until the second notify decides again for the new list.
        logAdapter.notifyDataSetChanged();
        logAdapter.items = log;
        logAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        emptySwipe = (SwipeRefreshLayout) view.findViewById(R.id.empty_swipe);
        emptySwipe.setOnRefreshListener(new PullRefreshListener(this));
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new FragmentDismissListener(this));
        progressDialog.setMessage(getString(R.string.updating_alarm_log));
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.list_alarmLog);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        logAdapter = new AlarmLogAdapter(getActivity());
        recycler.setAdapter(logAdapter);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(new EmptyRefreshListener(this));
        swipeContainer.setClickable(false);
        // Show the empty view while the log has no entries
        logAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (logAdapter.getItemCount() == 0) {
                    emptySwipe.setVisibility(View.VISIBLE);
                } else {
                    emptySwipe.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void inject(Marker component) {
        // The component must be this fragment component type, or the cast throws
        // ClassCastException.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        navigator = fragmentComponent.activityComponent.appComponent.navigatorProvider.get();
        session = fragmentComponent.activityComponent.appComponent.sessionProvider.get();
        features = fragmentComponent.activityComponent.appComponent.featuresProvider.get();
        settings = fragmentComponent.activityComponent.appComponent.settingsProvider.get();
        this.presenter = (AlarmLogPresenter) fragmentComponent.alarmLogPresenterProvider.get();
        AppContext appContext = fragmentComponent.activityComponent.appComponent.appContextProvider.get();
    }

    @Override
    public void onViewReady() {
    }

}
