package app.alarm.assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.activity.base.NfcTap;
import app.alarm.AlarmScenario;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;

/**
 * One alarm on the alarm screen (jobs 16, 17 and 19): the main button accepts it, which takes it
 * from the colleagues, and the resident's tag then records presence.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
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
    public void acceptThenPresenceByTheResidentsTag() throws Exception {
        scenario.colleagueLogsIn();
        String id = scenario.backend.raiseAlarm("A-1014");
        scenario.waitUntil(() -> scenario.data().getAlarm(id) != null);
        Intent intent = new Intent(scenario.app, AlarmActivity.class).putExtra("alarm_ids", new String[] {id});
        ActivityController<AlarmActivity> screen = Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        AlarmScenario.idle();
        AlarmFragment fragment = (AlarmFragment) screen.get().getFragmentManager().findFragmentById(R.id.fragment_container);

        // Step one, accept: the alarm is this user's to handle, the colleague's phone lets go of it
        fragment.primaryButton.performClick();
        scenario.waitUntil(() -> scenario.colleagueGot("RevokeAlarm", id));
        scenario.waitUntil(() -> scenario.data().getAlarm(id).getStatus() == AlarmStatus.Monitored);

        // Step two, presence: the phone reads the resident's tag
        NfcTap.tap(screen, "04D1E2F3A402");
        scenario.waitUntil(() -> scenario.data().getAlarm(id).getTimePresence() != null);
        Alarm alarm = scenario.data().getAlarm(id);
        assertEquals(AlarmState.PRESENCE, alarm.getState());
        assertNotNull(alarm.getPresenceVerification());
    }
}
