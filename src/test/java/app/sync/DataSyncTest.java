package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.AlarmScenario;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.services.RequestMessageService;

/**
 * The care home's data on the phone: what the login brings of the department, the
 * reference data that the start screen loads, the message poll that the app's repeating alarm
 * runs, and the cleanup at logout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {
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
    public void loginBringsTheDepartmentAndTheStartScreenItsReferenceData() {
        assertEquals(AlarmScenario.BJORKEN, scenario.data().getCurrentDepartment().getId());
        scenario.waitUntil(() -> scenario.data().getPersonList().size() > 0);

        Robolectric.buildActivity(MainActivity.class).setup();

        scenario.waitUntil(() -> scenario.data().getServices().size() > 0 && scenario.data().getChoosableActivities().size() > 0);
    }

    @Test
    public void theRepeatingMessagePollBringsANewMessage() {
        ShadowAlarmManager.ScheduledAlarm[] poll = new ShadowAlarmManager.ScheduledAlarm[1];
        scenario.waitUntil(() -> (poll[0] = messagePoll()) != null);
        scenario.backend.postMessage("M-399", AlarmScenario.BJORKEN, "Personalmöte", "Personalmöte i morgon kl 13.");

        alarms().fireAlarm(poll[0]);

        scenario.waitUntil(() -> scenario.data().getMessage("M-399") != null);
        assertEquals("Personalmöte", scenario.data().getMessage("M-399").getSubject());
    }

    @Test
    public void logoutEndsTheSessionStopsThePollAndClosesTheData() {
        scenario.waitUntil(() -> messagePoll() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.drawer_footer_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.primary).performClick();
        Intent[] login = new Intent[1];
        scenario.waitUntil(() -> (login[0] = shadowOf(scenario.app).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(login[0].getComponent().getClassName()));
        Robolectric.buildActivity(LoginActivity.class, login[0]).setup();

        scenario.waitUntil(() -> scenario.backend.callsTo("POST logout") == 1 && messagePoll() == null);
        assertFalse(scenario.data().isUsable());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) scenario.app.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowAlarmManager.ScheduledAlarm messagePoll() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (alarm.operation != null && RequestMessageService.class.getName()
                    .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }
}
