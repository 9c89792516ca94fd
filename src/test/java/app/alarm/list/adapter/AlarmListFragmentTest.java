package app.alarm.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.Presence;

/**
 * The alarm list (jobs 16 and 30): with the Presence feature on, a resident's tag held to the
 * phone on the list starts the staff member's presence at the resident.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmListFragmentTest {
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
    public void residentsTagStartsPresence() {
        ActivityController<AlarmActivity> screen = Robolectric.buildActivity(AlarmActivity.class,
                new Intent(scenario.app, AlarmActivity.class)).setup();
        AlarmScenario.idle();
        assertTrue(screen.get().getFragmentManager().findFragmentById(R.id.fragment_container) instanceof AlarmListFragment);

        NfcTap.tap(screen, "04D1E2F3A401");

        scenario.waitUntil(() -> scenario.data().getPresence(0) != null);
        Presence presence = scenario.data().getPresence(0);
        assertEquals("04D1E2F3A401000225", presence.getTagId());
        assertEquals("RFID", presence.getStartVerification());
    }
}
