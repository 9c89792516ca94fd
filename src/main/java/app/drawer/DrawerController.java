/*
 * Central state for the navigation drawer of a BaseDrawerActivity. It holds the drawer layout,
 * list, adapter and toggle, the drawerLocked flag, and the role, feature and permission checks
 * that decide what the drawer offers. Each listener class in this package keeps a reference to it
 * and acts through its fields. buildDrawerItems turns the user's modules, roles and features into
 * an ordered item list. navigateBack and setDrawerLocked handle back navigation and locking, and
 * updateActionBar changes the up icon and status bar colour. Nothing here assigns drawerLayout,
 * drawerList, drawerAdapter or drawerToggle, so they must be set before the methods and listeners
 * that use them run.
 */
package app.drawer;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.activity.base.BaseDrawerActivity;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.history.AlarmHistoryFragment;
import app.alarm.history.AlarmViewPagerFragment;
import app.background.tasks.EmergencyAlarmTask;
import app.di.appcomponent.AppComponentImpl;
import app.dialog.ToastHelper;
import app.renvedor.NavigationHelper;
import app.lock.history.LockHistoryFragment;
import app.lss.history.LssShiftHistoryFragment;
import app.messages.MessageListFragment;
import app.personnel.PersonnelActivityFragment;
import app.colleagues.ui.ColleaguesFragment;
import app.persons.list.PersonListFragment;
import app.presence.PresenceHistoryFragment;
import app.session.SessionUserPrefs;
import app.timeline.TimelineInjector;
import app.timeline.VisitHistoryInjector;
import app.workshift.WorkShiftFragment;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.domain.Dm80Feature;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;

public class DrawerController {
    /**
     * Created with this controller, so it reads the controller's current fields on every
     * back-stack change rather than values captured now.
     */
    public FragmentManager.OnBackStackChangedListener backStackListener = new BackStackListener(this);
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Set through setDrawerLocked. BackStackListener and navigateBack both read it, and the
     * back-stack listener keeps the drawer locked closed whenever it is true.
     */
    public boolean drawerLocked;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public DrawerAdapter drawerAdapter;
    public BaseDrawerActivity activity;
    public NavigationHelper navigator;
    public ModuleAccessChecker userRoles;
    public FeatureSettings features;
    public SessionUserPrefs permissions;
    public ToastHelper messageDisplayer;
    /**
     * The constructor stores the same activity here, so listeners that cast host back to
     * BaseDrawerActivity get that object.
     */
    public DrawerHost host;

    public DrawerController(BaseDrawerActivity host, ModuleAccessChecker userRoles, SessionUserPrefs permissions, FeatureSettings features, NavigationHelper navigator) {
        this.activity = host;
        this.permissions = permissions;
        this.features = features;
        this.navigator = navigator;
        this.host = host;
        this.userRoles = userRoles;

        // The cast checks that the application object is a TESApp before the static
        // TESApp.appComponent is read; another Application type throws ClassCastException.
        Objects.requireNonNull((TESApp)host.getApplicationContext());
        AppComponentImpl component = (AppComponentImpl) TESApp.appComponent;
        component.createRequestFactory();
        // The toast helper used by the assistance-alarm scan callback comes from the component's
        // preferenceStore provider.
        messageDisplayer = component.preferenceStore.get();
    }

    /**
     * Builds the full list of drawerItems
     *
     * @return the drawer items available to the current user
     */
    public final List<DrawerItem> buildDrawerItems() {
        // Items are appended in a fixed order, so the drawer lists them in the order of these
        // checks.
        final ArrayList<DrawerItem> drawerItems = new ArrayList<>();
        if (!permissions.isDm80Only()) {
            drawerItems.add(new DrawerItem(R.drawable.ic_message, R.string.messages_title, MessageListFragment.class));
        }
        // My schedule is added when isModuleInAllModules(Planning) holds but hasModule is false
        // for both ActionReg and Planning.
        if (userRoles.isModuleInAllModules(Module.Planning)
                && !userRoles.hasModule(Module.ActionReg) && !userRoles.hasModule(Module.Planning)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_calendar_future, R.string.my_schedule, TimelineInjector.class));
        }
        // This check is independent of the one above, so a user can get both the schedule and the
        // finished-visit entries.
        if (userRoles.isModuleInAllModules(Module.Planning)
                && features.isDm80FeatureEnabled(Dm80Feature.SeparateDoneVisit)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_calendar_future, R.string.tab_finish_visit, VisitHistoryInjector.class, new Bundle()));
        }
        // The person list is offered only when Alarm is the sole module and the user is not
        // DM80-only. The fragment receives show_title=true in its arguments.
        if (userRoles.hasOnlyModule(Module.Alarm) && !permissions.isDm80Only()) {
            Bundle args = new Bundle();
            args.putBoolean("show_title", true);
            drawerItems.add(new DrawerItem(R.drawable.ic_service_users, R.string.tab_person, PersonListFragment.class, args));
        }
        if (userRoles.hasAlarmModule()) {
            DrawerItem item = new DrawerItem(R.drawable.ic_larm_history, R.string.alarm_history, AlarmHistoryFragment.class);
            // With ShowAlarmLog enabled, the view-pager fragment replaces the plain history
            // fragment under the same icon and title, so there is still one alarm-history entry.
            if (features.isDm80FeatureEnabled((Dm80Feature.ShowAlarmLog))) {
                item = new DrawerItem(R.drawable.ic_larm_history, R.string.alarm_history, AlarmViewPagerFragment.class);
            }
            drawerItems.add(item);
        }
        if (userRoles.hasModule(Module.ActionReg)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_add, R.string.personnel_activity, PersonnelActivityFragment.class));
            // Time stamping is nested under ActionReg, so it also needs the Performer role and the
            // TimeStamp feature.
            if(userRoles.hasRole(Role.Performer) && features.isDm80FeatureEnabled(Dm80Feature.TimeStamp)) {
                drawerItems.add(new DrawerItem(R.drawable.ic_timer, R.string.time_stamping, WorkShiftFragment.class));
            }
        }
        // Users whose only module is Lock get no lock-history entry.
        if (userRoles.hasModule(Module.Lock) && !userRoles.hasOnlyModule(Module.Lock)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_lock_history, R.string.lock_history, LockHistoryFragment.class));
        }
        if (userRoles.hasModule(Module.LSS) && userRoles.hasRole(Role.LSSPerformer)) {
            // Inside LssActivity the launch entry is skipped, leaving only LSS history. Elsewhere
            // the entry starts LssActivity with disable_drawer=true.
            if (!(activity instanceof LssActivity)) {
                Intent intent = new Intent(activity, LssActivity.class);
                intent.putExtra("disable_drawer", true);
                drawerItems.add(new DrawerItem(R.drawable.ic_assistance, R.string.drawer_lss, intent));
            }
            drawerItems.add(new DrawerItem(R.drawable.ic_lss_history, R.string.lss_history, LssShiftHistoryFragment.class));
        }
        if (features.isDm80FeatureEnabled(Dm80Feature.Colleagues)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_users, R.string.my_colleagues, ColleaguesFragment.class));
        }
        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_presence_history, R.string.presence_history, PresenceHistoryFragment.class));
        }
        if (userRoles.hasAlarmModule()
                && features.isDm80FeatureEnabled(Dm80Feature.Assistance)) {
            // The assistance entry carries a Runnable instead of an intent or fragment, so
            // DrawerItemClickListener runs it directly when tapped.
            drawerItems.add(new DrawerItem(R.drawable.ic_alarm_sound, R.string.assistance_alarm,
                    new Runnable() {
                        @Override
                        public void run() {
                            final BaseDrawerActivity drawerActivity = activity;
                            final BeaconService.BeaconScanCallback callback = new BeaconService.BeaconScanCallback() {
                                @Override
                                public void onScanStarted() {
                                }

                                @Override
                                public void onScanStopped() {
                                    // Only failure is reported; onScanStarted does nothing.
                                    messageDisplayer.showError(R.string.assistance_request_failed);
                                }
                            };
                            // Without a connection only an error banner is shown and no scan
                            // starts. When connected, the success banner appears before the scan
                            // has any result, and a later failure arrives through onScanStopped as
                            // an error toast.
                            if (drawerActivity.store.isConnected()) {
                                drawerActivity.showSuccessBanner(R.string.assistance_request_sent);
                                final BeaconService beaconService = drawerActivity.beaconService;
                                // The callback is set before startScanning, so it is in place for
                                // the scan started on the next line.
                                beaconService.callback = callback;
                                beaconService.startScanning();
                                beaconService.state = 5;
                                // An EmergencyAlarmTask for this service is posted to run 3000 ms
                                // (3 s) after the scan starts.
                                beaconService.handler.postDelayed(new EmergencyAlarmTask(beaconService), 3000L);
                            } else {
                                drawerActivity.showErrorBanner(R.string.login_no_connection);
                            }
                        }
                    }
            ));
        }
        return drawerItems;
    }

    /**
     * navigates back, up through the fragment stack, or up through activity stack
     */
    public final void navigateBack() {
        // A fragment on the back stack is popped first; back leaves the activity only when the
        // stack is empty.
        if (activity.getFragmentManager().getBackStackEntryCount() != 0) {
            activity.getFragmentManager().popBackStack();
        } else {
            // With the drawer locked and this activity at the root of its task, navigator.navigate
            // is called instead of finishing; in every other case the activity finishes. Example:
            // empty stack, locked, task root leads to navigate; the same but not task root leads
            // to finish.
            if (drawerLocked && activity.isTaskRoot()) {
                navigator.navigate(activity);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Applies the lock at once, whatever the back stack holds. The next back-stack change
     * recomputes it from both drawerLocked and the entry count, so an unlock here is overridden if
     * entries remain.
     */
    public void setDrawerLocked(boolean locked) {
        drawerLocked = locked;
        drawerToggle.setDrawerIndicatorEnabled(!locked);
        if (drawerLocked) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * resId is a drawable resource for the up indicator, and barColor is a colour resource id
     * resolved through ContextCompat; setStatusBarColor needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void updateActionBar(int resId, int barColor) {
        // Updates the icon
        this.drawerToggle.setHomeAsUpIndicator(resId);
        final Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final BaseDrawerActivity activity = this.activity;
        window.setStatusBarColor(ContextCompat.getColor(activity, barColor));
    }

    /**
     * BaseDrawerActivity is passed to the constructor as both activity and host, so it implements
     * this interface.
     */
    public interface DrawerHost {
        android.content.Context getApplicationContext();

        void setupDrawer();

        void onIntentReceived(Intent intent);
    }
}
