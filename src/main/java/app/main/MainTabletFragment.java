/*
 * Tablet main screen that splits the layout into two panes, with colleagues on the left and the
 * alarm list on the right, each hosted by its own child fragment. Its dependencies are filled in
 * by injectComponent, which takes shared objects from the enclosing app component and the
 * presenter from the fragment component.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import app.alarm.list.adapter.AlarmListFragment;
import app.colleagues.ui.ColleaguesFragment;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.BaseMvpFragment;

import se.dravavia.accentsmart.R;

public class MainTabletFragment extends BaseMvpFragment<MainPresenter, MainView> implements MainView {

    @Override
    public String getTitleText() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tablet;
    }
    @Override
    public void setUpView(View view, Bundle savedInstanceState) {

        final ColleaguesFragment colleaguesFragment = new ColleaguesFragment();
        final AlarmListFragment alarmListFragment = new AlarmListFragment();
        // The hosting activity must implement AlarmListFragment.AlarmHost, or this cast throws.
        alarmListFragment.host = (AlarmListFragment.AlarmHost) getActivity();

        // There are two separate transactions. Replace swaps out any fragment already in each
        // container, so running setup again does not stack panes.
        getFragmentManager().beginTransaction()
                .replace(R.id.tablet_left_container, colleaguesFragment)
                .commit();

        getFragmentManager().beginTransaction().
                replace(R.id.tablet_right_container, alarmListFragment)
                .commit();
    }
    @Override
    public void injectComponent(Marker component) {
        AppComponentImpl.ScreenComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ScreenComponentImpl.FragmentComponentImpl) component;
        // Shared dependencies come from the enclosing app component
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        userSession = fragmentComponent.this$1.this$0.userSessionProvider.get();
        permissions = fragmentComponent.this$1.this$0.permissionsProvider.get();
        applicationSettings = fragmentComponent.this$1.this$0.applicationSettingsProvider.get();
        // Unlike the fields above, the presenter comes from the fragment-level component's own
        // provider.
        presenter = (MainPresenter) fragmentComponent.mainPresenterProvider.get();
    }
}
