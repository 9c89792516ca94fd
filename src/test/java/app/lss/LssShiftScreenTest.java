package app.lss;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.lss.note.WorkShiftFragment;
import app.lss.start.LssStartFragment;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.LssActivity;

/**
 * Personal assistance (jobs 4 and 52-54): Olle logs in with the code the server sends him by SMS,
 * picks the person he assists on the LSS screen and starts the shift, which the server records;
 * a finished shift is in his LSS history.
 */
@RunWith(RobolectricTestRunner.class)
public class LssShiftScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Olle logs in with his SMS code, picks the first person on the LSS screen and starts the shift.
     */
    private WorkShiftFragment shiftStartedOnTheLssScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("olle");
        ((EditText) login.findViewById(R.id.password)).setText("olle123");
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_text) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edit_text)).setText("482913");
        code.findViewById(R.id.primary).performClick();
        waitUntil(() -> app.dataManager().isUsable() && app.dataManager().getPersonList().size() > 0);

        LssActivity lss = Robolectric.buildActivity(LssActivity.class).setup().get();
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> (shown[0] = lss.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof LssStartFragment
                && ((ListView) shown[0].getView().findViewById(R.id.list)).getCount() > 0);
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
}
