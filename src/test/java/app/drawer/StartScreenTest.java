package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.activity.base.BaseDrawerActivity;
import app.activity.base.NfcTap;
import app.alarm2.RingtoneInstaller;
import app.alarm.AlarmScenario;
import app.timeline.VisitHistoryInjector;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.StoredFeature;

/**
 * Erik's start screen right after his login (Björken, a Lock department): the firmware fetched at
 * the department load, the settings (the alarm sound of each priority as the
 * server names it, muted alarms, a sound the user picks) and log out in the drawer footer, and
 * Feature pushes that change the drawer and what the alarm list does with a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private static final String KARIN = "c0a1e5d2-0001-4b1e-9f00-000000000001";
    private static final String ELSA = "c0a1e5d2-0003-4b1e-9f00-000000000003";

    private AlarmScenario scenario;
    private BaseDrawerActivity main;

    @Before
    public void setUp() throws Exception {
        NfcTap.phoneHasNfc();
        // The app has put its ringtones in the media store (in the background at its start) by the
        // time Erik has typed his password
        ThreadPoolExecutor ringtones = (ThreadPoolExecutor) RingtoneInstaller.ExecutorHolder.executor;
        scenario = AlarmScenario.loggedIn(app -> app.waitUntil(() -> ringtones.getCompletedTaskCount() == ringtones.getTaskCount()));
        main = open(MainActivity.class);
    }

    @After
    public void tearDown() {
        scenario.close();
    }

    /** The screen of this class that the app has started, as Android builds it. */
    private <T extends Activity> T open(Class<T> screen) {
        return start(screen).get();
    }

    /** The same, kept to be driven further (paused, resumed, handed intents). */
    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        Intent[] started = new Intent[1];
        scenario.waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(scenario.app).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(screen, started[0]).setup();
    }

    private static boolean has(Iterable<StoredFeature> features, String name) {
        for (StoredFeature feature : features) {
            if (name.equals(feature.getStoredFeature())) {
                return true;
            }
        }
        return false;
    }

    private static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void recommendedLockFirmwareIsStoredAtTheDepartmentLoad() {
        scenario.waitUntil(() -> scenario.data().getFirmwareVersion("2.1.0") != null);
        assertEquals(31822, scenario.data().getFirmwareVersion("2.1.0").getChecksum());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) != null);
    }

    @Test
    public void logOutFromTheDrawerThenLogInAgain() {
        main.findViewById(R.id.drawer_footer_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        LoginActivity login = open(LoginActivity.class);
        scenario.waitUntil(() -> !scenario.backend.reachesByPush("P1002"));

        ((EditText) login.findViewById(R.id.username)).setText("erik");
        ((EditText) login.findViewById(R.id.password)).setText("erik123");
        login.findViewById(R.id.login).performClick();

        main = open(MainActivity.class);
        scenario.waitUntil(() -> scenario.backend.reachesByPush("P1002") && scenario.data().isUsable());
        assertTrue(scenario.data().getPersonList().size() > 0);
    }

    /** The title of the ringtone at this address in the media store, or null. */
    private String titleOf(String uri) {
        return columnOf(uri, MediaStore.Audio.Media.TITLE);
    }

    /** This column of the ringtone at this address in the media store, or null. */
    private String columnOf(String uri, String column) {
        try (Cursor ringtone = scenario.app.getContentResolver().query(Uri.parse(uri), new String[] {column}, null, null, null)) {
            return ringtone != null && ringtone.moveToFirst() ? ringtone.getString(0) : null;
        }
    }

    @Test
    public void alarmSettingsMuteAlarmsOnTheServerAndSetASoundPerPriority() {
        // Priorities 1 to 4 sound as the server names them ("/sounds/Alarm 1.mp3" ...): the app's
        // own ringtones
        for (int priority = 1; priority <= 4; priority++) {
            int sound = priority;
            scenario.waitUntil(() -> ("Alarm " + sound).equals(titleOf(scenario.data().getAlarmSound(sound).getUri())));
            // saved as files on the device
            assertTrue(new File(columnOf(scenario.data().getAlarmSound(sound).getUri(), MediaStore.Audio.Media.DATA)).isFile());
        }

        main.findViewById(R.id.drawer_footer_settings).performClick();
        AlarmScenario.idle();
        ViewGroup entries = main.findViewById(R.id.settings_entries);
        CheckedTextView sort = (CheckedTextView) withText(entries, main.getString(R.string.sort_list_on_category));
        sort.performClick();
        assertTrue(sort.isChecked());
        assertTrue(scenario.component().getApplicationSettings().getSortBySubCategory());

        withText(entries, main.getString(R.string.alarm_settings)).performClick();
        Dialog sounds = ShadowDialog.getLatestDialog();
        ((ViewGroup) sounds.findViewById(R.id.content)).getChildAt(0).performClick();
        scenario.waitUntil(() -> !scenario.backend.alarmSignalOf("P1002"));
        assertTrue(scenario.data().getIsAlarmMuted("erik"));

        ListView priorities = sounds.findViewById(R.id.list);
        priorities.performItemClick(priorities.getChildAt(1), 1, 1);
        AlarmSoundSettingActivity sound = open(AlarmSoundSettingActivity.class);
        Dialog signal = ShadowDialog.getLatestDialog();
        ViewGroup rows = signal.findViewById(R.id.content);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent picker = shadowOf(sound).getNextStartedActivityForResult().intent;
        Uri picked = Settings.System.DEFAULT_ALARM_ALERT_URI;
        shadowOf(sound).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        signal.findViewById(R.id.primary).performClick();
        assertEquals(picked.toString(), scenario.data().getAlarmSound(2).getUri());
    }

    @Test
    public void finishedVisitsComeToTheDrawerByPush() {
        scenario.backend.setFeature("SeparateDoneVisit", true);
        ListView drawer = main.findViewById(R.id.left_drawer_list);
        int[] row = {-1};
        scenario.waitUntil(() -> {
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                Object item = drawer.getAdapter().getItem(i);
                if (item instanceof DrawerItem && ((DrawerItem) item).order == R.string.tab_finish_visit) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        assertTrue(has(scenario.data().getSessionUser("P1002").getEnabledFeatures(), "SeparateDoneVisit"));

        drawer.performItemClick(drawer.getAdapter().getView(row[0], null, drawer), row[0], row[0]);
        AlarmScenario.idle();
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof VisitHistoryInjector);
        scenario.waitUntil(() -> main.getString(R.string.empty_visit_history)
                .equals(((VisitHistoryInjector) shown).emptyText.getText().toString()));
    }

    @Test
    public void presenceTurnedOffByPushLeavesResidentsTagsUnanswered() {
        ((View) main.findViewById(R.id.badge).getParent()).performClick();
        ActivityController<AlarmActivity> alarms = start(AlarmActivity.class);
        AlarmScenario.idle();
        NfcTap.tap(alarms, "04D1E2F3A401");
        assertEquals("Presence scanned: Karin Andersson", AlarmScenario.textOf(ShadowToast.getLatestToast().getView()));
        scenario.waitUntil(() -> scenario.backend.presencesAt(KARIN).size() == 1);
        List<String> karins = scenario.backend.presencesAt(KARIN);

        scenario.backend.setFeature("Presence", false);
        scenario.waitUntil(() -> has(scenario.data().getSessionUser("P1002").getDisabledFeatures(), "Presence"));
        assertFalse(has(scenario.data().getSessionUser("P1002").getEnabledFeatures(), "Presence"));

        // Elsa's tag now neither pauses Karin's presence nor starts one at Elsa's
        ShadowToast.reset();
        NfcTap.tap(alarms, "04D1E2F3A403");
        AlarmScenario.idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(karins, scenario.backend.presencesAt(KARIN));
        assertEquals(List.of(), scenario.backend.presencesAt(ELSA));
    }
}
