/*
 * A screen that lists lock history. It sets up a list with an empty placeholder and a
 * LockHistoryAdapter, and takes its dependencies and presenter from the screen component. It
 * replaces the adapter contents whenever the presenter delivers history.
 */
package app.lock.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.LockHistoryListener;
import app.ui.contract.LockHistoryContract;
import app.di.appcomponent.AppComponentImpl.SubComponentImpl.ScreenComponentImpl;
import app.contract.Marker;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockHistory;

public class LockHistoryFragment extends BaseMvpFragment<LockHistoryContract, LockHistoryListener>
    implements LockHistoryListener {
  private LockHistoryAdapter adapter;
  /**
   * This only takes effect if set before setUpView runs. Changing it later does not show or hide
   * the title bar of an existing view.
   */
  public boolean hideTitleBar;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_lock_history;
  }

  @Override
  public void setUpView(View v, Bundle savedInstanceState) {
    ListView listView = v.findViewById(R.id.list);
    // ListView shows this empty view by itself while the adapter has no rows.
    listView.setEmptyView(v.findViewById(R.id.empty));
    adapter = new LockHistoryAdapter(getActivity());
    listView.setAdapter(adapter);
    if (hideTitleBar) {
      v.findViewById(R.id.titlebar).setVisibility(View.GONE);
    }
  }

  @Override
  public String getTitleText() {
    return "Lock History";
  }

  @Override
  public void injectComponent(Marker marker) {
    ScreenComponentImpl component = (ScreenComponentImpl) marker;
    session = component.subComponent.appComponent.dataStore.get();
    notifier = component.subComponent.appComponent.preferenceStore.get();
    settings = component.subComponent.appComponent.eventBus.get();
    tracker = component.subComponent.appComponent.appInfo.get();
    // The presenter comes from the screen component's sessionManagerRef provider and is cast to
    // the history contract.
    presenter2 = (LockHistoryContract) component.sessionManagerRef.get();
  }

  @Override
  public void showLockHistory(List<LockHistory> lockHistory) {
    // Clearing first makes each delivery replace the rows instead of adding to them. setUpView
    // must have run first, since it creates the adapter.
    adapter.clear();
    adapter.addAll(lockHistory);
  }
}
