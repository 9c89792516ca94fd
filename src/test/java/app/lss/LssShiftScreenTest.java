package app.lss;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.activity.base.NfcTap;
import app.drawer.DrawerMenu;
import app.lss.note.WorkShiftFragment;
import app.lss.start.LssStartFragment;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * Personal assistance: Olle logs in with the code the server sends him by SMS,
 * opens the LSS screen from the side menu of his start screen, picks the person he assists and
 * starts the shift, which the server records; he stops and finishes it, the server ends it, and
 * back on the start screen the shift is in his LSS history. Maria logs in with her tag and starts
 * her shift with the tag of the person she assists.
 */
@RunWith(RobolectricTestRunner.class)
public class LssShiftScreenTest {
    private CareHomeApp app;
    /** The start screen the login opened. */
    private MainActivity start;

    @Before
    public void setUp() throws IOException {
        NfcTap.phoneHasNfc();
        app = new CareHomeApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private ActivityController<LoginActivity> logIn(String username, String password) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.username)).setText(username);
        ((EditText) login.get().findViewById(R.id.password)).setText(password);
        login.get().findViewById(R.id.login).performClick();
        return login;
    }

    /**
     * The LSS screen, opened from the side menu of the start screen that the login opens, once its
     * start page lists the persons of the department.
     */
    private ActivityController<LssActivity> openLss() {
        start = app.started(MainActivity.class).get();
        DrawerMenu.tap(start, R.string.drawer_lss);
        ActivityController<LssActivity> lss = app.started(LssActivity.class);
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> (shown[0] = lss.get().getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof LssStartFragment
                && ((ListView) shown[0].getView().findViewById(R.id.list)).getCount() > 0);
        return lss;
    }

    @Test
    public void smsCodeLoginThenAnAssistanceShiftIsRunOnTheServerAndKeptInTheHistory() {
        logIn("olle", "olle123");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_text) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edit_text)).setText("482913");
        code.findViewById(R.id.primary).performClick();
        waitUntil(() -> app.dataManager().isUsable() && app.dataManager().getPersonList().size() > 0);

        // He picks the first person on the LSS screen and starts the shift
        LssActivity lss = openLss().get();
        Fragment[] shown = {lss.getFragmentManager().findFragmentById(R.id.fragment_container)};
        ListView persons = shown[0].getView().findViewById(R.id.list);
        persons.performItemClick(persons.getChildAt(0), 0, 0);
        waitUntil(() -> (shown[0] = lss.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof WorkShiftFragment
                && shown[0].getView() != null);
        WorkShiftFragment shift = (WorkShiftFragment) shown[0];
        shift.startButton.performClick();
        waitUntil(() -> app.backend.lssShiftsOf("P1006") == 1);

        waitUntil(() -> shift.stopButton.isClickable());
        shift.stopButton.performClick();
        waitUntil(() -> shift.finishButton.isShown());
        shift.finishButton.performClick();
        waitUntil(() -> app.backend.endedLssShiftsOf("P1006") == 1);
        assertEquals(1, app.backend.lssShiftsOf("P1006"));

        // The finished shift leaves the LSS screen for the start screen, whose menu has the history
        assertTrue(lss.isFinishing());
        Fragment history = CareHomeApp.openFromDrawer(start, R.string.lss_history);
        waitUntil(() -> ((ListView) history.getView().findViewById(R.id.list)).getCount() == 1);
    }

    @Test
    public void rfidLoginThenTheAssistedPersonsTagStartsTheShiftOnTheServer() {
        ActivityController<LoginActivity> login = logIn("maria", "maria123");
        // The server asks for Maria's tag: she holds it to the phone and logs in again
        View twoFactor = login.get().findViewById(R.id.twofac_label);
        waitUntil(() -> twoFactor.getVisibility() == View.VISIBLE);
        NfcTap.tap(login, "04A2B3C4D5");
        login.get().findViewById(R.id.login).performClick();
        waitUntil(() -> app.dataManager().isUsable() && app.dataManager().getPersonList().size() > 0);

        // Bertil's tag on the LSS screen starts her shift with him
        NfcTap.tap(openLss(), "04D1E2F3A404");

        waitUntil(() -> app.backend.lssShiftsOf("P1003") == 1);
        assertEquals(1, app.backend.lssShiftsOf("P1003"));
    }
}
