package app.lss;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;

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
import app.lss.note.WorkShiftFragment;
import app.lss.start.LssStartFragment;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.LssActivity;

/**
 * Personal assistance (jobs 4 and 52-54): Olle logs in with the code the server sends him by SMS,
 * picks the person he assists on the LSS screen and starts the shift, which the server records;
 * a finished shift is in his LSS history. Maria logs in with her tag and starts her shift with the
 * tag of the person she assists.
 */
@RunWith(RobolectricTestRunner.class)
public class LssShiftScreenTest {
    private CareHomeApp app;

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
     * The LSS screen, once its start page lists the persons of the department.
     */
    private static ActivityController<LssActivity> openLss() {
        ActivityController<LssActivity> lss = Robolectric.buildActivity(LssActivity.class).setup();
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> (shown[0] = lss.get().getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof LssStartFragment
                && ((ListView) shown[0].getView().findViewById(R.id.list)).getCount() > 0);
        return lss;
    }

    /**
     * Olle logs in with his SMS code, picks the first person on the LSS screen and starts the shift.
     */
    private WorkShiftFragment shiftStartedOnTheLssScreen() {
        logIn("olle", "olle123");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_text) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edit_text)).setText("482913");
        code.findViewById(R.id.primary).performClick();
        waitUntil(() -> app.dataManager().isUsable() && app.dataManager().getPersonList().size() > 0);

        LssActivity lss = openLss().get();
        Fragment[] shown = {lss.getFragmentManager().findFragmentById(R.id.fragment_container)};
        ListView persons = shown[0].getView().findViewById(R.id.list);
        persons.performItemClick(persons.getChildAt(0), 0, 0);
        waitUntil(() -> (shown[0] = lss.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof WorkShiftFragment
                && shown[0].getView() != null);

        ((WorkShiftFragment) shown[0]).startButton.performClick();
        return (WorkShiftFragment) shown[0];
    }

    @Test
    public void smsCodeLoginThenAnAssistanceShiftIsStartedOnTheServer() {
        shiftStartedOnTheLssScreen();

        waitUntil(() -> app.backend.lssShiftsOf("P1006") == 1);
        assertEquals(1, app.backend.lssShiftsOf("P1006"));
    }

    @Test
    public void finishedShiftIsInTheLssHistory() {
        WorkShiftFragment shift = shiftStartedOnTheLssScreen();
        LssActivity lss = (LssActivity) shift.getActivity();
        waitUntil(() -> shift.stopButton.isClickable());

        shift.stopButton.performClick();
        waitUntil(() -> shift.finishButton.isShown());
        shift.finishButton.performClick();

        Fragment history = CareHomeApp.openFromDrawer(lss, R.string.lss_history);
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
