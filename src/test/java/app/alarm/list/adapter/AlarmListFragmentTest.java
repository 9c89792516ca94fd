package app.alarm.list.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.alarm.AlarmScenario;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.Presence;

/**
 * The alarm list (jobs 16 and 30): with the Presence feature on, a resident's tag read on the list
 * starts the staff member's presence at the resident.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmListFragmentTest {
    private AlarmScenario scenario;

    @Before
    public void setUp() throws Exception {
        scenario = AlarmScenario.loggedIn();
    }

    @After
    public void tearDown() {
        scenario.close();
    }

    @Test
    public void residentsTagStartsPresence() {
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class,
                new Intent(scenario.app, AlarmActivity.class)).setup().get();
        AlarmScenario.idle();
        AlarmListFragment list = (AlarmListFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);

        list.showErrorMessage("04D1E2F3A401");

        scenario.waitUntil(() -> scenario.data().getPresence(0) != null);
        Presence presence = scenario.data().getPresence(0);
        assertEquals("04D1E2F3A401", presence.getTagId());
        assertEquals("RFID", presence.getStartVerification());
    }
}
