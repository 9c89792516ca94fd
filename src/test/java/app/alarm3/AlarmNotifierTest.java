package app.alarm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.alarm.AlarmScenario;
import app.ui.dialog.AlarmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.Alarm;

/**
 * Alarms reaching the phone: the push "Alarms" has the app fetch them, store
 * them and open the alarm screen (an emergency alarm as a dialog that acknowledges it); an alarm a
 * colleague takes is revoked here.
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

        // The screen shows it as a full-screen dialog, whose button acknowledges it at the server
        Robolectric.buildActivity(AlarmActivity.class, screen[0]).setup();
        scenario.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        scenario.waitUntil(() -> "EmergencyAck".equals(scenario.backend.alarmStatus(ids[0])));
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
