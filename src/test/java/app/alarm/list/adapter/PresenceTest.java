package app.alarm.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.activity.base.NfcTap;
import app.alarm.AlarmScenario;
import app.drawer.DrawerMenu;
import app.presence.PresenceHistoryFragment;
import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.receivers.FinishPresenceReminderReceiver;

/**
 * Staff presence at residents from the alarm list that the start screen's alarm badge opens: a
 * resident's tag held to the phone starts it (and a reminder to finish it), a second resident's tag
 * pauses it for a presence there, the ongoing-presence banner finishes it with a reason, and the
 * presence history in the start screen's side menu lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenceTest {
    /** Karin's and Elsa's second tags, as the phone reads them. */
    private static final String KARINS_TAG = "04D1E2F3A4F1";
    private static final String ELSAS_TAG = "04D1E2F3A4F3";
    private static final String KARIN = "c0a1e5d2-0001-4b1e-9f00-000000000001";
    private static final String ELSA = "c0a1e5d2-0003-4b1e-9f00-000000000003";

    private ActivityController<MainActivity> main;
    private ActivityController<AlarmActivity> screen;
    private AlarmScenario scenario;

    @Before
    public void openTheAlarmList() throws Exception {
        NfcTap.phoneHasNfc();
        scenario = AlarmScenario.loggedIn();
        // The alarm badge of the start screen opens the alarm list
        main = scenario.startScreen();
        ((View) main.get().findViewById(R.id.badge).getParent()).performClick();
        Intent[] opened = new Intent[1];
        scenario.waitUntil(() -> (opened[0] = scenario.alarmScreen()) != null);
        main.pause();
        screen = Robolectric.buildActivity(AlarmActivity.class, opened[0]).setup();
        main.stop();
    }

    @Test
    public void startPauseFinishWithReasonThenHistory() {
        NfcTap.tap(screen, KARINS_TAG);
        scenario.waitUntil(() -> scenario.data().getPresence(0) != null);
        String karins = scenario.data().getPresence(0).getGuid();
        scenario.waitUntil(() -> List.of(karins).equals(scenario.backend.presencesAt(KARIN)));
        // While there, the phone reminds to finish it
        assertEquals("Remember to finish the presence Karin Andersson",
                scenario.remind(FinishPresenceReminderReceiver.class));

        // Elsa's tag: Karin's presence waits while the user is at Elsa's
        NfcTap.tap(screen, ELSAS_TAG);
        scenario.waitUntil(() -> scenario.data().getPresence(3) != null);
        String elsas = scenario.data().getPresence(0).getGuid();
        scenario.waitUntil(() -> List.of(karins + " paused").equals(scenario.backend.presencesAt(KARIN))
                && List.of(elsas).equals(scenario.backend.presencesAt(ELSA)));

        // The banner lists the presences; Elsa's is finished with the reason "Fall"
        AlarmListFragment list = (AlarmListFragment) screen.get().getFragmentManager().findFragmentById(R.id.fragment_container);
        list.ongoingLayout.performClick();
        RecyclerView presences = ShadowDialog.getLatestDialog().findViewById(R.id.ongoing_actions_recyclerview);
        presences.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        presences.layout(0, 0, 1080, 1920);
        View elsasRow = presences.getChildAt(1);
        assertEquals("Elsa Johansson", ((TextView) elsasRow.findViewById(R.id.person_name)).getText().toString());
        assertFalse(((TextView) elsasRow.findViewById(R.id.time)).getText().toString().isEmpty());
        elsasRow.findViewById(R.id.acknowledge_button).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        scenario.waitUntil(() -> List.of(elsas + " ended AR1").equals(scenario.backend.presencesAt(ELSA)));

        // Back on the start screen, its side menu's presence history lists it with its time
        screen.get().onBackPressed();
        screen.pause();
        main.restart().resume();
        screen.stop().destroy();
        DrawerMenu.tap(main.get(), PresenceHistoryFragment.class);
        scenario.waitUntil(() -> main.get().getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof PresenceHistoryFragment);
        ListView history = main.get().findViewById(R.id.list);
        scenario.waitUntil(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("Elsa Johansson", ((TextView) row.findViewById(R.id.presence)).getText().toString());
        assertEquals(AppUtils.formatDateTime(scenario.data().getPresenceHistory().get(0).getPresenceStartTime())
                .replace(" ", "\n"), ((TextView) row.findViewById(R.id.time)).getText().toString());
    }

    @After
    public void tearDown() {
        scenario.close();
    }
}
