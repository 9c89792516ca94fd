package app.alarm.assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.alarm.AlarmScenario;
import app.util.AppUtils;

import com.dravavia.pjsipclient.CallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver;

import sip.client.SipClientManager;

/**
 * What the user does with an alarm opened from the list of the alarm screen its push brings, once
 * the main button has accepted it (jobs 20 to 24, 26, 28, 31): forward it to a colleague (who may
 * reject it), ask for assistance, call the resident back (by the phone's call; an Accent alarm's
 * card calls it over SIP), see his planned visits, open where he is in the map app, be reminded to
 * register presence, and find the accepted alarms among the start screen's ongoing alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmScreenTest {
    private static final String GUSTAV = "c0a1e5d2-0002-4b1e-9f00-000000000002";

    private ActivityController<AlarmActivity> alarmScreen;
    private AlarmActivity screen;
    private String id;
    private AlarmScenario scenario;

    @Before
    public void setUp() throws Exception {
        // The app starts anew, as after its process ended: the SIP client that an earlier test's
        // login made would start the call screen in that test's app
        SipClientManager.instance = null;
        scenario = AlarmScenario.loggedIn();
    }

    /**
     * The resident's alarm device goes off, the user opens the alarm from its list and accepts it.
     */
    private AlarmFragment acceptedAlarm(String code) {
        id = scenario.backend.raiseAlarm(code);
        alarmScreen = scenario.tapAlarmInList(id);
        screen = alarmScreen.get();
        Fragment[] shown = new Fragment[1];
        scenario.waitUntil(() -> (shown[0] = screen.getFragmentManager().findFragmentById(R.id.fragment_container))
                instanceof AlarmFragment);
        AlarmFragment fragment = (AlarmFragment) shown[0];
        fragment.primaryButton.performClick();
        scenario.waitUntil(() -> scenario.data().getAlarm(id).getStatus() == AlarmStatus.Monitored);
        return fragment;
    }

    /**
     * The list of the dialog on screen, once it has one.
     */
    private ListView dialogList() {
        ListView[] list = new ListView[1];
        scenario.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.list)) != null
                && list[0].getAdapter() != null);
        return list[0];
    }

    /**
     * The texts a row of the dialog's list shows, one after the other.
     */
    private String dialogRow(int position) {
        ListView list = dialogList();
        return AlarmScenario.textOf(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void forwardToColleagueWhoRejectsIt() throws Exception {
        scenario.colleagueLogsIn();
        AlarmFragment fragment = acceptedAlarm("A-1014");

        fragment.forwardButton.performClick();
        assertEquals("Anna Berg", dialogRow(0));
        dialogList().performItemClick(null, 0, 0);

        scenario.waitUntil(() -> "Assigned to P1001".equals(scenario.backend.alarmStatus(id)));

        // She rejects it: the server tells this phone, which says so
        scenario.colleagueRejects(id);
        String[] toast = new String[1];
        scenario.waitUntil(() -> ShadowToast.getLatestToast() != null
                && (toast[0] = AlarmScenario.textOf(ShadowToast.getLatestToast().getView())).contains("rejected"));
        assertEquals("Anna Berg rejected the forwarded alarm", toast[0]);
    }

    @Test
    public void askForAssistance() {
        AlarmFragment fragment = acceptedAlarm("A-1014");

        fragment.assistanceButton.performClick();

        scenario.waitUntil(() -> scenario.backend.alarmsRaisedBy("P1002").stream().anyMatch(alarm -> alarm.startsWith("Assistance ")));
    }

    @Test
    public void callBackTheVoiceAlarm() {
        acceptedAlarm("A-1015");

        Intent[] call = new Intent[1];
        scenario.waitUntil(() -> (call[0] = shadowOf(scenario.app).getNextStartedActivity()) != null
                && Intent.ACTION_CALL.equals(call[0].getAction()));
        assertEquals("tel:+46318701150", call[0].getDataString());
        TelephonyManager telephony = scenario.app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        scenario.waitUntil(() -> "CallFinished".equals(scenario.backend.alarmStatus(id)));
    }

    @Test
    public void callBackThatWasNotMadeIsNotReportedOnceTheScreenIsClosed() {
        acceptedAlarm("A-1015");
        scenario.waitUntil(() -> shadowOf(scenario.app).getNextStartedActivity() != null);

        // The phone does not place the call, and the user closes the alarm; later he takes a call
        // of his own
        alarmScreen.pause().stop().destroy();
        TelephonyManager telephony = scenario.app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        long settled = System.currentTimeMillis() + 3000;
        scenario.waitUntil(() -> System.currentTimeMillis() > settled);
        assertNotEquals("CallFinished", scenario.backend.alarmStatus(id));
    }

    @Test
    public void callBackTheAccentAlarmOverSip() {
        // The card of an Accent alarm in the list calls it back
        id = scenario.backend.raiseAlarm("A-1016");
        scenario.tapAlarmInList(id);

        Intent[] call = new Intent[1];
        scenario.waitUntil(() -> (call[0] = shadowOf(scenario.app).getNextStartedActivity()) != null
                && new ComponentName(scenario.app, CallActivity.class).equals(call[0].getComponent()));
        CallActivity callScreen = Robolectric.buildActivity(CallActivity.class, call[0]).setup().get();
        assertEquals("sip:1016@" + scenario.backend.getAddress(), callScreen.remoteUriView.getText().toString());
        ArrayList<View> hangUp = new ArrayList<>();
        callScreen.getWindow().getDecorView().findViewsWithText(hangUp,
                callScreen.getString(R.string.call_hangup), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        hangUp.get(0).performClick();

        assertTrue(callScreen.isFinishing());
        assertNull(SipClientManager.instance.activeCall);
    }

    @Test
    public void residentsPlannedVisits() {
        Date soon = new Date((System.currentTimeMillis() / 60000 + 30) * 60000);
        scenario.backend.planVisit(GUSTAV, "P1002", "Extra tillsyn", soon);
        acceptedAlarm("A-1014");

        shadowOf(screen).clickMenuItem(R.id.menu_item_alarm);

        ListView visits = dialogList();
        assertEquals("Extra tillsyn " + AppUtils.formatTime(soon) + " Erik Lund", dialogRow(visits.getCount() - 1));
    }

    @Test
    public void locationOpensTheMapApp() {
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=57.6557,12.0139"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "com.google.android.maps.MapsActivity";
        shadowOf(scenario.app.getPackageManager()).addResolveInfoForIntent(maps, mapsApp);
        AlarmFragment fragment = acceptedAlarm("A-1014");
        TextView location = fragment.getView().findViewById(R.id.larm_location);

        assertEquals("Solhagavägen 4, lgh 1014, 431 37 Mölndal", location.getText().toString());
        location.performClick();

        Intent started;
        while ((started = shadowOf(scenario.app).getNextStartedActivity()) != null
                && !Intent.ACTION_VIEW.equals(started.getAction())) {
            // other screens the app started
        }
        assertEquals(maps.getDataString(), started.getDataString());
    }

    @Test
    public void remindedToRegisterPresence() {
        acceptedAlarm("A-1014");

        // The reminder the app set goes off and sets the next one, until presence is registered
        for (int reminder = 0; reminder < 2; reminder++) {
            assertEquals("Remember to register presence for Gustav Nilsson",
                    scenario.remind(PresenceReminderReceiver.class));
        }
    }

    @Test
    public void acceptedAlarmsAreOngoingOnTheStartScreen() {
        // The phone is put away on the start screen; two alarms come and are accepted
        ActivityController<MainActivity> main = scenario.startScreen().pause().stop();
        acceptedAlarm("A-1014");
        String gustavs = id;
        acceptedAlarm("A-1012");

        // Back on the start screen, its banner lists both; a pick opens that one
        main.restart().resume();
        View banner = main.get().findViewById(R.id.layout_ongoing);
        scenario.waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        assertEquals(2, dialogList().getCount());
        List<String> rows = List.of(dialogRow(0), dialogRow(1));
        int gustav = rows.get(0).startsWith("Larmknapp Gustav Nilsson (A-1014)") ? 0 : 1;
        assertTrue(rows.toString(), rows.get(gustav).startsWith("Larmknapp Gustav Nilsson (A-1014)")
                && rows.get(1 - gustav).startsWith("Larmknapp Karin Andersson (A-1012)"));
        dialogList().performItemClick(null, gustav, gustav);

        Intent[] opened = new Intent[1];
        scenario.waitUntil(() -> (opened[0] = scenario.alarmScreen()) != null);
        assertEquals(gustavs, opened[0].getStringArrayExtra("alarm_ids")[0]);
    }

    @After
    public void tearDown() {
        scenario.close();
    }
}
