package app.ui.visit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import java.io.Closeable;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.activity.base.BaseDrawerActivity;
import app.di.appcomponent.AppComponentImpl;
import app.util.AppUtils;
import localhost.backend.Backend;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.AppWork;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.DataManager;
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

    public VisitActivity openVisit(String visitId) {
        return visitScreen(visitId).get();
    }

    /**
     * Opens the visit screen as VisitNavigator.openVisit does.
     */
    public ActivityController<VisitActivity> visitScreen(String visitId) {
        Intent intent = new Intent(application, VisitActivity.class);
        intent.putExtra("visit_id", visitId);
        intent.putExtra("auto_start_stop", false);
        intent.putExtra("lock_action_perf", false);
        return Robolectric.buildActivity(VisitActivity.class, intent).setup();
    }

    /**
     * Erik's planned evening visit at Karin's, started and stopped on its visit screen after the
     * start screen has loaded the day.
     */
    public String finishedPlannedVisit() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String visitId = "V-1004";
        VisitActivity activity = openVisit(visitId);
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
