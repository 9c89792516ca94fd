package app.alarm.assistance;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;

import app.activity.base.NfcTap;
import app.alarm.AlarmScenario;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.AlarmState;

/**
 * One alarm from its push: its card in the alarm list opens it, the main
 * button accepts it, which takes it from the colleagues, and the first tag of the resident held to
 * the phone then records presence.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
    private static final String GUSTAV = "c0a1e5d2-0002-4b1e-9f00-000000000002";

    private AlarmScenario scenario;

    @Before
    public void setUp() throws Exception {
        NfcTap.phoneHasNfc();
        scenario = AlarmScenario.loggedIn();
    }

    @After
    public void tearDown() {
        scenario.close();
    }

    @Test
    public void acceptFromTheListThenPresenceByTheResidentsTag() throws Exception {
        scenario.colleagueLogsIn();
        String id = scenario.backend.raiseAlarm("A-1014");

        ActivityController<AlarmActivity> screen = scenario.tapAlarmInList(id);
        Fragment[] shown = new Fragment[1];
        scenario.waitUntil(() -> (shown[0] = screen.get().getFragmentManager().findFragmentById(R.id.fragment_container))
                instanceof AlarmFragment);

        // Step one, accept: the alarm is this user's to handle, the colleague's phone lets go of it
        ((AlarmFragment) shown[0]).primaryButton.performClick();
        scenario.waitUntil(() -> scenario.colleagueGot("RevokeAlarm", id)
                && scenario.data().getAlarm(id).getStatus() == AlarmStatus.Monitored);

        // Step two, presence: the first tag held to the phone, the resident's
        NfcTap.tap(screen, "04D1E2F3A402");
        scenario.waitUntil(() -> scenario.backend.presencesAt(GUSTAV).size() == 1);
        assertEquals(AlarmState.PRESENCE, scenario.data().getAlarm(id).getState());
    }
}
