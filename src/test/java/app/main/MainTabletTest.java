package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AlarmScenario;
import app.colleagues.ui.ColleaguesFragment;
import app.alarm.list.adapter.AlarmListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainTabletActivity;

/**
 * The tablet overview, opened as its manifest entry starts it: the colleagues on one
 * side, the alarms on the other.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabletTest {
    private AlarmScenario scenario;

    @Before
    public void logIn() throws Exception {
        scenario = AlarmScenario.loggedIn();
    }

    @Test
    public void colleaguesBesideTheAlarms() throws Exception {
        scenario.colleagueLogsIn();
        String id = scenario.backend.raiseAlarm("A-1014");
        scenario.waitUntil(() -> scenario.data().getAlarm(id) != null);

        MainTabletActivity tablet = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        AlarmScenario.idle();

        ColleaguesFragment colleagues = (ColleaguesFragment) tablet.getFragmentManager().findFragmentById(R.id.tablet_left_container);
        ListView colleagueRows = colleagues.getView().findViewById(R.id.list);
        scenario.waitUntil(() -> colleagueRows.getAdapter().getCount() > 0);
        View anna = colleagueRows.getAdapter().getView(0, null, colleagueRows);
        assertEquals("Anna Berg", AlarmScenario.textOf(anna));

        AlarmListFragment alarms = (AlarmListFragment) tablet.getFragmentManager().findFragmentById(R.id.tablet_right_container);
        RecyclerView alarmRows = alarms.getView().findViewById(R.id.list);
        String alarm = scenario.rowText(alarmRows, 0);
        assertTrue(alarm, alarm.startsWith("Larmknapp Gustav Nilsson 19291130-0000"));
    }

    @After
    public void tearDown() {
        scenario.close();
    }
}
