/*
 * Hosts a two-tab pager above an ongoing-alarms banner and a shift button. Page 0 is a person
 * list, and page 1 is either a timeline or lock history, chosen on each call by hasPlanningAccess;
 * both page-1 fragments are created once in onCreate. On resume the tracker records the current
 * page's title, and the presenter's loadAlarms calls back showActiveAlarm or onAlarmAck, then
 * setAlarmVisible. Tapping the banner leads through the presenter to showPastAlarm, whose dialog
 * reports the chosen alarm back through AlarmItemClickListener.
 */
package ongoing.alarms;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.client.main.contract.presenter.AlarmPresenter;
import app.ui.presenter.ApproveView;
import app.ui.presenter.Presenter;
import app.ui.callback.AlarmDisplayListener;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl.SubComponentImpl.ScreenComponentImpl;
import app.alarm.list.adapter.OngoingAlarmArrayAdapter;
import app.presenter.camera.BaseFragment;
import app.presenter.camera.BaseMvpFragment;
import app.lock.history.LockHistoryFragment;
import app.persons.list.PersonListFragment;
import app.timeline.TimelineFragment;
import app.timeline.TimelineInjector;
import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.views.widgets.SlidingTabLayout;

public class OngoingFragment extends BaseMvpFragment<AlarmPresenter, AlarmDisplayListener> implements AlarmDisplayListener {
    /**
     * Banner text holding the alarm count, filled in by showActiveAlarm.
     */
    public TextView alarmsText;
    /**
     * Shift button, shown or hidden by setAlarmVisible.
     */
    public View button;
    public LockHistoryFragment lockHistoryFragment;
    /**
     * Banner shown by showActiveAlarm and hidden by onAlarmAck.
     */
    public View ongoingLayout;
    public OngoingPagerAdapter pagerAdapter;
    public TextView presencesText;
    public SlidingTabLayout tabLayout;
    public TimelineFragment timelineFragment;
    public ViewPager viewPager;

    /**
     * A non-static inner class, so it can read the outer fragment's access check and its stored
     * page-1 fragments.
     */
    public class OngoingPagerAdapter extends androidx.legacy.app.FragmentPagerAdapter {
        public OngoingPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Only positions 0 and 1 are handled by getPageTitle and getItem; any other position gets an empty
            // title or null.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Position 0 is the person tab, 1 is timeline or lock history, and any other position
            // gets an empty title.
            switch (i) {
                case 0:
                    return OngoingFragment.this.getString(R.string.tab_person);
                case 1:
                    BaseMvpFragment fragment;
                    // Uses the same test as getItem, so the tab title always matches the fragment shown
                    // on page 1.
                    if (OngoingFragment.this.hasPlanningAccess()) {
                        fragment = OngoingFragment.this.timelineFragment;
                    } else {
                        fragment = OngoingFragment.this.lockHistoryFragment;
                    }
                    if (fragment == OngoingFragment.this.timelineFragment) {
                        return OngoingFragment.this.getString(R.string.tab_timeline);
                    }
                    return OngoingFragment.this.getString(R.string.lock_history);
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    // Each call returns a new instance, unlike page 1. The tracker calls in
                    // onResume and onPageSelected also go through getItem, so on page 0 they read
                    // the title from a fresh fragment that is not the one on screen.
                    return new PersonListFragment();
                case 1:
                    // Returns a stored instance, so repeated calls for page 1 give the same
                    // fragment.
                    if (OngoingFragment.this.hasPlanningAccess()) {
                        return OngoingFragment.this.timelineFragment;
                    }
                    return OngoingFragment.this.lockHistoryFragment;
                default:
                    return null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the child fragment manager, so the pages live as nested fragments of this one.
        this.pagerAdapter = new OngoingPagerAdapter(getChildFragmentManager());
        // Both page-1 candidates are built once here so getItem can return the same instance each time.
        // Title bars are turned off for both.
        TimelineFragment timelineFragment = new TimelineInjector();
        Bundle arguments = new Bundle();
        arguments.putBoolean("approve_mode", false);
        timelineFragment.setArguments(arguments);
        this.timelineFragment = timelineFragment;
        timelineFragment.hideTitleBar = true;
        this.lockHistoryFragment = new LockHistoryFragment();
        this.lockHistoryFragment.hideTitleBar = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_pager;
    }

    @Override
    public String getTitleText() {
        return "View Pager";
    }

    @Override
    public void injectComponent(Marker marker) {
        ScreenComponentImpl screenComponentImpl = (ScreenComponentImpl) marker;
        this.session = screenComponentImpl.subComponent.appComponent.dataStore.get();
        this.notifier = screenComponentImpl.subComponent.appComponent.preferenceStore.get();
        this.settings = screenComponentImpl.subComponent.appComponent.eventBus.get();
        this.tracker = screenComponentImpl.subComponent.appComponent.appInfo.get();
        this.presenter = (AlarmPresenter) screenComponentImpl.alarmPresenterProvider.get();
    }

    @Override
    public boolean isResumable() {
        return false;
    }

    @Override
    public void onAlarmAck() {
        this.ongoingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the visible page's title with the tracker, then reloads alarms so the banner and
        // shift button reflect current data.
        this.tracker.setScreenName(((BaseFragment) this.pagerAdapter.getItem(this.viewPager.getCurrentItem())).getTitleText());
        this.presenter.loadAlarms();
    }

    @Override
    public void setAlarmVisible(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no space.
        this.button.setVisibility(visible ? 0 : 8);
    }

    @Override
    public void setUpView(View view, Bundle bundle) {
        this.viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the newly shown page. On page 1 with planning access, the timeline
                // reloads, but only once its presenter exists.
                OngoingFragment.this.tracker.setScreenName(((BaseFragment) OngoingFragment.this.pagerAdapter.getItem(position)).getTitleText());
                if (position == 1 && OngoingFragment.this.hasPlanningAccess()) {
                    TimelineFragment timelineFragment = OngoingFragment.this.timelineFragment;
                    if (timelineFragment instanceof TimelineFragment) {
                        Presenter timelinePresenter = timelineFragment.presenter;
                        if (timelinePresenter != null) {
                            ((ApproveView) timelinePresenter).refresh();
                        }
                    }
                }
                OngoingFragment.this.host.release();
            }
        };
        // the listener is added straight to the pager's listener list
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        this.button = view.findViewById(R.id.ongoing_lss_shift);
        // The shift button leads to the presenter's onLssShiftClicked, and the banner below leads
        // to showOngoingAlarms.
        this.button.setOnClickListener(new OngoingShiftClickListener(this));
        this.ongoingLayout = view.findViewById(R.id.layout_ongoing);
        this.alarmsText = (TextView) view.findViewById(R.id.alarms);
        this.presencesText = (TextView) view.findViewById(R.id.presences);
        // The presences text is hidden here and is not shown again anywhere in this class.
        this.presencesText.setVisibility(View.GONE);
        this.ongoingLayout.setOnClickListener(new OngoingAlarmsClickListener(this));
        // The start page depends only on the Planning module, not on the role test in
        // hasPlanningAccess. A user with Planning but neither role therefore starts on page 1,
        // showing lock history.
        if (this.settings.hasModule(Module.Planning)) {
            this.viewPager.setCurrentItem(1);
        }
        this.tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tab);
        this.tabLayout.setSelectedIndicatorColors(new int[]{androidx.core.content.ContextCompat.getColor(getActivity(), R.color.action_bar_blue)});
        this.tabLayout.setFittingChildren(true);
        // The tab strip is linked last, after the pager has its adapter and start page.
        this.tabLayout.setViewPager(this.viewPager);
    }

    @Override
    public void showActiveAlarm(List<Alarm> list) {
        // Example: three alarms give the arguments 3 and the plural alarms string, and one alarm
        // gives 1 and the singular alarm string, both formatted through ongoing_with_count.
        this.ongoingLayout.setVisibility(View.VISIBLE);
        TextView textView = this.alarmsText;
        Resources resources = getResources();
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(list.size());
        objArr[1] = list.size() == 1 ? getString(R.string.alarm) : getString(R.string.alarms);
        textView.setText(resources.getString(R.string.ongoing_with_count, objArr));
    }

    @Override
    public void showPastAlarm(List<Alarm> list) {
        // Builds a new list dialog on each call; its title is the ongoing and alarms strings
        // joined with one space.
        OngoingAlarmArrayAdapter ongoingAlarmArrayAdapter = new OngoingAlarmArrayAdapter(getActivity(), list);
        String str = " ";
        String string = getString(R.string.ongoing);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        stringBuilder.append(str);
        stringBuilder.append(getString(R.string.alarms));
        string = stringBuilder.toString();
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setTitle(string);
        dialogBuilder.setDefaultCancel();
        // The listener receives the builder so it can dismiss this dialog after a choice.
        dialogBuilder.setList(ongoingAlarmArrayAdapter, -1, new AlarmItemClickListener(this, ongoingAlarmArrayAdapter, dialogBuilder));
        dialogBuilder.show();
    }

    /**
     * Needs both a module (Planning or ActionReg) and a role (Performer or RegisterRfid). Example:
     * ActionReg with RegisterRfid gives true, while Planning with neither role gives false.
     */
    public final boolean hasPlanningAccess() {
        return (this.settings.hasModule(Module.Planning) || this.settings.hasModule(Module.ActionReg)) && (this.settings.hasRole(Role.Performer) || this.settings.hasRole(Role.RegisterRfid));
    }
}
