/*
 * Screen that lists a person's locks with lock and unlock buttons. injectComponent fills in the
 * presenter and services from the parent component, and setUpView builds the list and buttons.
 * onViewCreated then asks the presenter to load the person named by the person_id argument. The
 * presenter answers through the LockListListener methods: showLocks sets the rows, showLockList
 * sets which rows are enabled, and onLockListLoaded closes the activity.
 */
package app.lock.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.CameraFragment;
import app.ui.callback.LockListListener;
import app.ui.presenter.LockListContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.views.TitleBar;

public class LockListFragment extends CameraFragment<LockListContract, LockListListener> implements LockListListener {

    public LockListAdapter adapter;
    public TitleBar titleBar;
    public View settingsButton;
    public View bottomActionBar;

    @Override
    public void clearLockList() {
        // LockListPresenter calls this when the user holds the LockInstall role for the person.
        bottomActionBar.setVisibility(View.VISIBLE);
        settingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLockListLoaded() {
        // Finishes the whole activity. checkLocksEmpty calls this once the person has no locks.
        getActivity().finish();
    }

    @Override
    public void showLockList(List<LockInfo> scannedLocks) {
        // Replaces the adapter's set of scanned locks. The rows themselves stay the same and are
        // rebound to update their buttons.
        adapter.locks = scannedLocks;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshLockList() {
        showInfoRes(R.string.lock_out_of_range);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void showLocks(List<LockInfo> lockInfos) {
        // Clearing first means the rows hold exactly the given locks, with no duplicates from an
        // earlier load.
        adapter.clear();
        adapter.addAll(lockInfos);
    }

    @Override
    public boolean isOptionsMenuEnabled() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "Lock List";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again on every resume, so returning to an emptied list closes the screen.
        presenter.checkLocksEmpty();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This throws if the fragment has no arguments.
        presenter.loadPerson(getArguments().getString("person_id"));
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));

        ListView list = view.findViewById(R.id.list);
        adapter = new LockListAdapter(getActivity(), presenter);
        list.setAdapter(adapter);

        settingsButton = view.findViewById(R.id.settings);
        titleBar = view.findViewById(R.id.titlebar);
        titleBar.setOnClickListener(new TitleClickListener(this));
        bottomActionBar = view.findViewById(R.id.bottom_actionbar);
    }

    @Override
    public void injectComponent(Marker parentMarker) {
        // The parent marker must be a ScreenComponentImpl, or this cast fails.
        AppComponentImpl.ActivityComponentImpl.ScreenComponentImpl parent =
                (AppComponentImpl.ActivityComponentImpl.ScreenComponentImpl) parentMarker;
        session = parent.activityComponent.appComponent.sessionProvider.get();
        notifier = parent.activityComponent.appComponent.notifierProvider.get();
        settings = parent.activityComponent.appComponent.settingsProvider.get();
        tracker = parent.activityComponent.appComponent.trackerProvider.get();
        presenter = (LockListContract) parent.presenterProvider.get();
        uiHandler = parent.activityComponent.permissionProvider.get();
    }
}
