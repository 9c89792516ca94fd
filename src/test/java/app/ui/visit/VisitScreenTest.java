package app.ui.visit;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;

import app.activity.base.NfcTap;
import app.alarm.AcknowledgeMethod;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * The visit screen (jobs 34, 35, 39, 43, 44 and 82): Erik opens a visit for a resident from the
 * visit screen the app shows for it, and what he does there (a button, the resident's tag held to
 * the phone) reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        NfcTap.phoneHasNfc();
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private VisitActivity open(String visitId) {
        return screen(visitId).get();
    }

    /**
     * Opens the visit screen as VisitNavigator.openVisit does.
     */
    private ActivityController<VisitActivity> screen(String visitId) {
        Intent intent = new Intent(app.application, VisitActivity.class);
        intent.putExtra("visit_id", visitId);
        intent.putExtra("auto_start_stop", false);
        intent.putExtra("lock_action_perf", false);
        return Robolectric.buildActivity(VisitActivity.class, intent).setup();
    }

    private PatientScheduleDto onServer(String personId, String visitId) {
        return CareHomeApp.visitIn(app.scheduleOf(personId), visitId);
    }

    @Test
    public void startButtonStartsAnUnplannedVisitAndTheServerRecordsIt() {
        // Karin has no lock, so the start needs no lock and is recorded without verification.
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        VisitActivity activity = open(visitId);

        activity.findViewById(R.id.start_visit).performClick();

        waitUntil(() -> app.dataManager().getVisit(visitId).isVisitStarted());
        Visit visit = app.dataManager().getVisit(visitId);
        assertEquals(AcknowledgeMethod.None.toString(), visit.getStartVerification());
        waitUntil(() -> onServer(CareHomeApp.KARIN, visitId) != null
                && onServer(CareHomeApp.KARIN, visitId).getStatus() == VisitStatusType.Started);
    }

    @Test
    public void residentsTagStartsTheVisitAndTheServerRecordsIt() {
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();

        NfcTap.tap(screen(visitId), "04D1E2F3A401");

        waitUntil(() -> app.dataManager().getVisit(visitId).isVisitStarted());
        assertEquals(AcknowledgeMethod.RFID.toString(), app.dataManager().getVisit(visitId).getStartVerification());
        waitUntil(() -> onServer(CareHomeApp.KARIN, visitId) != null
                && onServer(CareHomeApp.KARIN, visitId).getStatus() == VisitStatusType.Started);
    }

    @Test
    public void missedReasonRejectsTheVisitOnTheServerAndClosesIt() {
        // The start screen loads the reason lists
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !app.dataManager().getTesList("VISITEXCEPT_MISSED").isEmpty());
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        VisitActivity activity = open(visitId);

        // Deviations offer "missed" or "cancelled"; missed lists the missed reasons.
        activity.findViewById(R.id.deviations).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);

        waitUntil(() -> app.dataManager().getVisit(visitId).isDone());
        assertTrue(app.dataManager().getVisit(visitId).getExceptionId() != null);
        waitUntil(() -> onServer(CareHomeApp.KARIN, visitId) != null
                && onServer(CareHomeApp.KARIN, visitId).getStatus() == VisitStatusType.Skipped);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relayMessageIsPlayedThenAcknowledgedOnTheServer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        VisitActivity gustav = open(app.dataManager().createVisit(CareHomeApp.GUSTAV).getID());
        waitUntil(() -> gustav.findViewById(R.id.relay).getVisibility() == View.VISIBLE);

        gustav.findViewById(R.id.relay).performClick();
        Dialog[] relay = new Dialog[1];
        waitUntil(() -> (relay[0] = gustav.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RelayPlaybackDialog)
                .map(fragment -> ((DialogFragment) fragment).getDialog()).findFirst().orElse(null)) != null
                && relay[0].findViewById(R.id.playback_wrapper).getVisibility() == View.VISIBLE);
        relay[0].findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil(() -> relay[0].findViewById(R.id.ack_view).getVisibility() == View.VISIBLE);
        relay[0].findViewById(R.id.ack_button).performClick();

        waitUntil(() -> app.backend.unacknowledgedRelays(CareHomeApp.GUSTAV) == 0);
    }

    @Test
    public void residentsNotesAndRelayMessageAreOffered() {
        // Karin has a customer note; a relay message waits for Gustav's staff.
        VisitActivity karin = open(app.dataManager().createVisit(CareHomeApp.KARIN).getID());
        waitUntil(() -> karin.findViewById(R.id.notes).getVisibility() == View.VISIBLE);

        VisitActivity gustav = open(app.dataManager().createVisit(CareHomeApp.GUSTAV).getID());
        waitUntil(() -> gustav.findViewById(R.id.relay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, karin.findViewById(R.id.relay).getVisibility());
    }

    @Test
    public void aClockSetByHandMarksTheOngoingVisit() {
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        open(visitId).findViewById(R.id.start_visit).performClick();
        waitUntil(() -> app.dataManager().getVisit(visitId).isVisitStarted());

        // Automatic time is off, and the user sets the clock
        Settings.Global.putInt(app.application.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        app.application.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));

        waitUntil(() -> app.dataManager().getVisit(visitId).isTimeChanged());
    }
}
