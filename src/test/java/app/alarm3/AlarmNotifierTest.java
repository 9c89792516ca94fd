package app.alarm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.alarm.AlarmScenario;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;

/**
 * Alarms reaching the phone (jobs 15, 18 and 25): the push "Alarms" has the app fetch them, store
 * them and open the alarm screen; an alarm a colleague takes is revoked here.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotifierTest {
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
    public void alarmPushStoresTheAlarmAndOpensTheAlarmScreen() {
        String id = scenario.backend.raiseAlarm("A-1014");

        scenario.waitUntil(() -> scenario.data().getAlarm(id) != null);
        Alarm alarm = scenario.data().getAlarm(id);
        assertEquals(AlarmStatus.Unhandled, alarm.getStatus());
        assertEquals("A-1014", alarm.getCode());
        scenario.waitUntil(() -> scenario.alarmScreen() != null);
    }

    @Test
    public void emergencyAlarmOpensTheAlarmScreenOnIt() throws Exception {
        scenario.colleagueLogsIn();
        scenario.colleagueRaisesEmergency();

        Intent[] screen = new Intent[1];
        scenario.waitUntil(() -> (screen[0] = scenario.alarmScreen()) != null);
        String[] ids = screen[0].getStringArrayExtra("alarm_ids");
        assertEquals(1, ids.length);
        assertTrue(screen[0].getBooleanExtra("emergency", false));
        assertEquals(AlarmStatus.Unhandled, scenario.data().getAlarm(ids[0]).getStatus());
    }

    @Test
    public void alarmTakenByColleagueIsRevoked() throws Exception {
        scenario.colleagueLogsIn();
        String id = scenario.backend.raiseAlarm("A-1014");
        scenario.waitUntil(() -> scenario.data().getAlarm(id) != null);

        scenario.colleagueAccepts(id);

        scenario.waitUntil(() -> scenario.data().getAlarm(id).getStatus() == AlarmStatus.Revoked);
    }
}
