package app.ui.visit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.Closeable;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.activity.base.BaseDrawerActivity;
import app.di.appcomponent.AppComponentImpl;
import app.persons.list.PersonListFragment;
import app.timeline.TimelineFragment;
import app.util.AppUtils;
import localhost.backend.Backend;
import ongoing.alarms.OngoingFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.AppWork;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleagueScheduleAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPatientScheduleAction;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The app as a member of staff meets it in the tests of the visit, timeline and work shift
 * screens: the backend stand-in runs on this machine, the app's connection settings point at it
 * and the user logs in on the login screen; the app then syncs the care home into Realm.
 */
public final class CareHomeApp implements Closeable {
    /** Erik Lund: a performer of one department (Solhaga Björken). */
    public static final String ERIK = "erik";
    public static final String ERIK_PASSWORD = "erik123";
    public static final String BJORKEN = "9d6e1c52-3b7f-4a21-8e0d-6c4b2a1f9e31";
    /** Karin: no lock, one customer note, planned visits today. */
    public static final String KARIN = "c0a1e5d2-0001-4b1e-9f00-000000000001";
    /** Gustav: a relay message waits for the staff. */
    public static final String GUSTAV = "c0a1e5d2-0002-4b1e-9f00-000000000002";

    public final Backend backend;
    public final Application application;

    public CareHomeApp() throws IOException {
        backend = new Backend().start(0);
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
        // What the welcome screen stores from the app config file: this phone and the server.
        component().getApplicationSettings().setConnectionSettings("Phone 2", "+46701110002",
                backend.getAddress(), backend.getPort(), Connection.Transport.DEFAULT,
                "", 0, Connection.Transport.DEFAULT, "", "", false, false);
    }

    /**
     * Logs in on the login screen and waits until the department's persons are synced.
     */
    public CareHomeApp logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> dataManager().isUsable() && dataManager().getCurrentDepartment() != null
                && dataManager().getPersonList().size() > 0);
        return this;
    }

    /**
     * Logs in a member of staff of several departments on the login screen and chooses the
     * department in the dialog that follows, then waits until its persons are synced.
     */
    public CareHomeApp logIn(String username, String password, String department) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        ListView departments = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        int chosen = 0;
        while (!department.equals(departments.getAdapter().getItem(chosen))) {
            chosen++;
        }
        departments.performItemClick(departments.getAdapter().getView(chosen, null, departments), chosen, chosen);
        waitUntil(() -> dataManager().getCurrentDepartment() != null && dataManager().getPersonList().size() > 0);
        return this;
    }

    /**
     * Taps the drawer's entry with this title (a string resource) and waits for its screen.
     */
    public static android.app.Fragment openFromDrawer(BaseDrawerActivity activity, int title) {
        ListView drawer = activity.drawerController.drawerList;
        int position = 1;
        while (((app.drawer.DrawerItem) activity.drawerController.drawerAdapter.getItem(position - 1)).order != title) {
            position++;
        }
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        android.app.Fragment[] shown = new android.app.Fragment[1];
        waitUntil(() -> (shown[0] = activity.getFragmentManager().findFragmentById(R.id.fragment_container)) != null
                && shown[0].getView() != null);
        return shown[0];
    }

    /**
     * The screen of this class that the app has started (the start screen after the login), as
     * Android builds it.
     */
    public <T extends android.app.Activity> ActivityController<T> started(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(application).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(screen, started[0]).setup();
    }

    /**
     * Taps the first row of the list whose item passes the test.
     */
    public static void tapRow(ListView list, java.util.function.Predicate<Object> which) {
        int[] row = {-1};
        waitUntil(() -> {
            for (int i = list.getCount() - 1; i >= 0; i--) {
                if (which.test(list.getItemAtPosition(i))) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
    }

    /**
     * The start screen that the login has opened, once it shows the day's schedule.
     */
    public MainActivity startScreen() {
        MainActivity main = started(MainActivity.class).get();
        TimelineFragment<?, ?> schedule = ((OngoingFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container)).timelineFragment;
        waitUntil(() -> schedule.adapter != null && schedule.adapter.items.stream().anyMatch(item -> item.type == 6));
        return main;
    }

    /**
     * Taps the start screen's residents tab; its list once the residents are in it.
     */
    public static PersonListFragment residents(MainActivity main) {
        OngoingFragment start = (OngoingFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewGroup) start.tabLayout.getChildAt(0)).getChildAt(0).performClick();
        PersonListFragment[] residents = new PersonListFragment[1];
        waitUntil(() -> (residents[0] = (PersonListFragment) start.getChildFragmentManager().getFragments().stream()
                .filter(PersonListFragment.class::isInstance).findFirst().orElse(null)) != null
                && residents[0].getView() != null && residents[0].adapter.getCount() > 0);
        return residents[0];
    }

    /**
     * Taps the resident on the residents tab and returns the visit screen that the app starts:
     * where it offers her planned visits, the one that `planned` picks, or with null a new
     * unplanned visit.
     */
    public ActivityController<VisitActivity> visitFromResidents(MainActivity main, String personId, Predicate<ScheduleVisit> planned) {
        ListView list = residents(main).listView;
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(list, item -> item instanceof Person && personId.equals(((Person) item).getID()));
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != before && offer.isShowing()) {
            if (planned == null) {
                offer.findViewById(R.id.primary).performClick();
            } else {
                tapRow(offer.findViewById(R.id.list), visit -> planned.test((ScheduleVisit) visit));
            }
        }
        return started(VisitActivity.class);
    }

    /**
     * The row of the visit on the timeline, once it is listed and laid out.
     */
    public static View rowOf(TimelineFragment<?, ?> timeline, String visitId) {
        int[] row = {-1};
        waitUntil(() -> timeline.adapter != null && (row[0] = timeline.adapter.items.indexOf(timeline.adapter.items.stream()
                .filter(item -> visitId.equals(item.visitId)).findFirst().orElse(null))) >= 0);
        timeline.recyclerView.scrollToPosition(row[0]);
        shadowOf(Looper.getMainLooper()).idle();
        return timeline.recyclerView.findViewHolderForAdapterPosition(row[0]).itemView;
    }

    /**
     * Erik's planned evening visit at Karin's, opened from the residents of the start screen,
     * started and stopped there.
     */
    public String finishedPlannedVisit(MainActivity main) {
        String visitId = "V-1004";
        VisitActivity activity = visitFromResidents(main, KARIN, visit -> visitId.equals(visit.getVisitID())).get();
        activity.findViewById(R.id.start_visit).performClick();
        waitUntil(() -> dataManager().getVisit(visitId).isVisitStarted());
        activity.findViewById(R.id.start_visit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        waitUntil(() -> dataManager().getVisit(visitId).isDone());
        return visitId;
    }

    public static AppComponentImpl component() {
        return (AppComponentImpl) TESApp.appComponent;
    }

    public DataManager dataManager() {
        return component().getDataManager();
    }

    /**
     * The resident's visits as the server has them now (from an hour ago to a day ahead).
     */
    public List<? extends PatientScheduleDto> scheduleOf(String personId) {
        Date now = AppUtils.now();
        return ask(() -> new GetPatientScheduleAction(personId, AppUtils.addHours(now, -1), AppUtils.addHours(now, 24)));
    }

    /**
     * Sends the action and waits for the server's answer while the app's main thread runs; an
     * answer that has not come in 5 s is asked for again.
     */
    @SuppressWarnings("unchecked")
    public static <T> T ask(Supplier<BaseAction<?>> action) {
        List<Object> answer = new CopyOnWriteArrayList<>();
        long[] askAgain = {0};
        waitUntil(() -> {
            if (answer.isEmpty() && System.currentTimeMillis() > askAgain[0]) {
                askAgain[0] = System.currentTimeMillis() + 5000;
                component().serverHandlerProvider.get().addAction(action.get(), BJORKEN).subscribe(answer::add, error -> { });
            }
            return !answer.isEmpty();
        });
        return (T) answer.get(0);
    }

    /**
     * A member of staff's day as the server has it (a day back and a day ahead).
     */
    public static PersonnelSchedule dayOf(String personnelId) {
        Date now = AppUtils.now();
        return ask(() -> new GetColleagueScheduleAction(personnelId, AppUtils.addHours(now, -24), AppUtils.addHours(now, 24)));
    }

    public static PatientScheduleDto visitIn(List<? extends PatientScheduleDto> schedule, String visitId) {
        for (PatientScheduleDto dto : schedule) {
            if (visitId.equals(dto.getId())) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds; fails after 30 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        AppWork.end();
        backend.close();
    }
}
