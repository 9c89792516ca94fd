/*
 * Hosts two tabs in a ViewPager: the alarm history fragment first and the alarm log fragment
 * second. onCreate builds the pager adapter on the child fragment manager. setUpView attaches that
 * adapter to the pager, registers a page change listener, and links the sliding tab strip to the
 * pager. The adapter records the last fragment it created in currentFragment, which the listener
 * reads when the second tab is selected.
 */
package app.alarm.history;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.alarm.log.AlarmLogFragment;
import app.di.appcomponent.AppComponentImpl;
import app.di.component.FragmentComponent;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.MarkerListener;
import app.ui.presenter.AlarmViewPagerMvpPresenter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.views.widgets.SlidingTabLayout;
import androidx.core.content.ContextCompat;
import androidx.legacy.app.FragmentPagerAdapter;

public class AlarmViewPagerFragment extends BaseMvpFragment<AlarmViewPagerMvpPresenter, MarkerListener>
        implements MarkerListener {
    public SlidingTabLayout tabLayout;
    public AlarmPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * The last fragment returned by getItem, not necessarily the visible page; null until a page
     * has been created.
     */
    public Fragment currentFragment;

    /**
     * An inner class, so it can call the outer fragment's getString and write currentFragment.
     */
    public class AlarmPagerAdapter extends FragmentPagerAdapter {

        public AlarmPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets an empty title.
            String tabTitle = "";
            switch (position) {
                case 0:
                    tabTitle = getString(R.string.my_alarm);
                    break;
                case 1:
                    tabTitle = getString(R.string.alarm_log);
                    break;
            }
            return tabTitle;
        }

        // Page fragment
        @Override
        public Fragment getItem(int position) {
            // Reset first, so a position other than 0 or 1 returns null; getCount keeps the pager
            // to positions 0 and 1.
            currentFragment = null;

            switch (position) {
                case 0:
                    currentFragment = new AlarmHistoryFragment();
                    break;
                case 1:
                    currentFragment = new AlarmLogFragment();
                    break;
            }

            return currentFragment;
        }

        // Page count
        @Override
        public int getCount() {
            // Two pages, matching the two cases in getItem and getPageTitle.
            return 2;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built on the child fragment manager, so the page fragments are nested under this
        // fragment.
        pagerAdapter = new AlarmPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

                host.release();

                // When the log tab is selected, its swipe refresh indicator is stopped. The
                // instanceof check is needed because currentFragment holds whichever page was
                // created last, and that can be the history fragment.
                if (position == 1 && currentFragment != null) {
                    if (currentFragment instanceof AlarmLogFragment) {
                        ((AlarmLogFragment) currentFragment).swipeContainer.setRefreshing(false);
                    }
                }
            }
        };
        // Add the listener to the pager's listener list, creating the list if needed
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager opens on the alarm history tab.
        viewPager.setCurrentItem(0);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tab);
        Activity activity = getActivity();
        // The indicator colour is resolved from resources, with the activity as context.
        tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(activity, R.color.action_bar_blue));
        tabLayout.setFittingChildren(true);
        // Linked last, after the pager has its adapter, listener and starting page.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void injectComponent(FragmentComponent injector) {
        // Same cast as in the history fragment; a different FragmentComponent implementation
        // throws ClassCastException.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) injector;
        session = component.activityComponent.appComponent.sessionProvider.get();
        navigator = component.activityComponent.appComponent.navigatorProvider.get();
        dataManager = component.activityComponent.appComponent.dataManagerProvider.get();
        featureToggles = component.activityComponent.appComponent.featureTogglesProvider.get();
        mvpPresenter = (AlarmViewPagerMvpPresenter) component.alarmViewPagerPresenterProvider.get();
    }

    @Override
    public String getTitleText() {
        // A fixed string, not a localized resource.
        return "AlarmLogInfoFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_view_pager;
    }
}
