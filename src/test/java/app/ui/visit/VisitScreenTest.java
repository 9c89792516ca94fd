package app.ui.visit;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.activity.base.NfcTap;
import app.alarm.AcknowledgeMethod;
import app.person.InfoCard;
import app.persons.list.PersonListFragment;
import app.service.ServiceSelectionFragment;
import app.teltalor.TeltaLorFragment;
import app.timeline.TimelineFragment;
import ongoing.alarms.OngoingFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Person;

/**
 * The residents and the visit screen: on the start screen
 * his login opens, Erik taps a resident (or the grouped visit row) and the visit the app opens for
 * her; what he does on the visit screen (a button, the resident's tag held to the phone) reaches
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitScreenTest {
    /** Östen Öberg: no visit planned for Erik. */
    private static final String OSTEN = "c0a1e5d2-0006-4b1e-9f00-000000000006";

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

    private static String idOf(VisitActivity visit) {
        return visit.getIntent().getStringExtra("visit_id");
    }

    @Test
    public void residentsPlannedVisitIsOfferedAndOpensOrANewVisitIsMade() {
        // Karin has Erik's evening visit planned: tapping her offers it, and it opens.
        MainActivity main = app.startScreen();
        VisitActivity visit = app.visitFromResidents(main, CareHomeApp.KARIN, planned -> "V-1004".equals(planned.getVisitID())).get();

        assertEquals("V-1004", idOf(visit));
        assertEquals("Kvällsbesök", ((TextView) visit.findViewById(R.id.visit_name)).getText().toString());

        // Östen has none: tapping him makes a new visit at his, which opens.
        VisitActivity osten = app.visitFromResidents(main, OSTEN, null).get();
        assertEquals(OSTEN, app.dataManager().getVisit(idOf(osten)).getFirstPerson().getID());
        assertFalse(app.dataManager().getVisit(idOf(osten)).isPlanned());
    }

    @Test
    public void startButtonStartsAnUnplannedVisitAndTheServerRecordsIt() {
        // Karin has no lock, so the start needs no lock and is recorded without verification.
        VisitActivity activity = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null).get();

        activity.findViewById(R.id.start_visit).performClick();

        waitUntil(() -> "Started None null".equals(app.backend.visitStateOf(idOf(activity))));
        assertEquals(AcknowledgeMethod.None.toString(), app.dataManager().getVisit(idOf(activity)).getStartVerification());
    }

    @Test
    public void residentsTagStartsTheVisitAndTheServerRecordsIt() {
        ActivityController<VisitActivity> visit = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null);

        NfcTap.tap(visit, "04D1E2F3A401");

        waitUntil(() -> "Started RFID null".equals(app.backend.visitStateOf(idOf(visit.get()))));
        assertEquals(AcknowledgeMethod.RFID.toString(), app.dataManager().getVisit(idOf(visit.get())).getStartVerification());
    }

    @Test
    public void missedReasonRejectsTheVisitOnTheServerAndClosesIt() {
        VisitActivity activity = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null).get();
        String visitId = idOf(activity);

        // Deviations offer "missed" or "cancelled"; missed lists the missed reasons.
        activity.findViewById(R.id.deviations).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);

        waitUntil(() -> app.dataManager().getVisit(visitId).isDone());
        assertTrue(app.dataManager().getVisit(visitId).getExceptionId() != null);
        waitUntil(() -> app.backend.visitStateOf(visitId).startsWith("Skipped "));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relayMessageIsPlayedThenAcknowledgedOnTheServer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        VisitActivity gustav = app.visitFromResidents(app.startScreen(), CareHomeApp.GUSTAV, null).get();
        waitUntil(() -> gustav.findViewById(R.id.relay).getVisibility() == View.VISIBLE);

        gustav.findViewById(R.id.relay).performClick();
        Dialog relay = shownOn(gustav, RelayPlaybackDialog.class).getDialog();
        waitUntil(() -> relay.findViewById(R.id.playback_wrapper).getVisibility() == View.VISIBLE);
        relay.findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil(() -> relay.findViewById(R.id.ack_view).getVisibility() == View.VISIBLE);
        relay.findViewById(R.id.ack_button).performClick();

        waitUntil(() -> app.backend.unacknowledgedRelays(CareHomeApp.GUSTAV) == 0);
    }

    /**
     * The dialog fragment of this class on the screen, once its dialog shows.
     */
    private static <T extends DialogFragment> T shownOn(Activity screen, Class<T> type) {
        Object[] shown = new Object[1];
        waitUntil(() -> (shown[0] = screen.getFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().orElse(null)) != null && ((DialogFragment) shown[0]).getDialog() != null);
        return type.cast(shown[0]);
    }

    @Test
    public void relayRecordedOnAnotherResidentsVisitIsLeftAtThatResident() throws IOException {
        // Karin's visit runs while Erik records a relay on a visit at Östen's.
        MainActivity main = app.startScreen();
        VisitActivity karin = app.visitFromResidents(main, CareHomeApp.KARIN, null).get();
        karin.findViewById(R.id.start_visit).performClick();
        waitUntil(() -> "Started None null".equals(app.backend.visitStateOf(idOf(karin))));
        VisitActivity osten = app.visitFromResidents(main, OSTEN, null).get();

        osten.findViewById(R.id.record_relay).performClick();
        RelayRecordFragment recorder = shownOn(osten, RelayRecordFragment.class);
        Dialog record = recorder.getDialog();
        record.findViewById(R.id.record_button).performClick();
        // What the microphone hears lands in the recorder's file, as the device's recorder writes it
        Files.write(Paths.get(shadowOf(recorder.recorder).getOutputPath()), "#!AMR\n<voice>".getBytes(StandardCharsets.US_ASCII));
        record.findViewById(R.id.record_button).performClick();
        record.findViewById(R.id.primary).performClick();

        waitUntil(() -> app.backend.unacknowledgedRelays(OSTEN) == 1);
        assertEquals(0, app.backend.unacknowledgedRelays(CareHomeApp.KARIN));
    }

    @Test
    public void relayRecordingAsksForTheMicrophoneAgainAfterItWasDenied() {
        shadowOf(app.application).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // The start screen explains why it needs the microphone, and Erik denies it.
        MainActivity main = app.startScreen();
        AlertDialog startExplanation = (AlertDialog) ShadowDialog.getLatestDialog();
        deny(startExplanation);

        // Östen's visit asks again as it opens, and he denies again.
        VisitActivity osten = app.visitFromResidents(main, OSTEN, null).get();
        AlertDialog visitExplanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(startExplanation, visitExplanation);
        deny(visitExplanation);

        // Tapping record asks once more.
        osten.findViewById(R.id.record_relay).performClick();
        assertNotSame(visitExplanation, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void deny(AlertDialog explanation) {
        explanation.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void residentsNoteIsShownAndANewNoteReachesTheServer() {
        VisitActivity karin = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null).get();
        waitUntil(() -> karin.findViewById(R.id.notes).getVisibility() == View.VISIBLE);

        // Her notes show the one left yesterday; Close closes them.
        karin.findViewById(R.id.notes).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        ExpandableListView notes = (ExpandableListView) content.getChildAt(content.getChildCount() - 1);
        View note = notes.getExpandableListAdapter().getGroupView(0, false, null, notes);
        assertEquals("Karin var trött i morse, åt lite frukost.", ((TextView) note.findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        karin.findViewById(R.id.add_note).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.note_message)).setText("Karin vill ha te till kvällen.");
        add.findViewById(R.id.primary).performClick();

        waitUntil(() -> app.backend.notesAbout(CareHomeApp.KARIN).contains("Karin vill ha te till kvällen."));
    }

    /**
     * Opens a new visit at Karin's from the start screen and starts it with the start button.
     */
    private VisitActivity startedAtKarins() {
        VisitActivity activity = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null).get();
        activity.findViewById(R.id.start_visit).performClick();
        waitUntil(() -> app.backend.visitStateOf(idOf(activity)) != null);
        return activity;
    }

    /**
     * Adds the first service of the first group with the add button and Done.
     */
    private ServiceSelectionFragment registerFirstService(VisitActivity activity) {
        activity.findViewById(R.id.add).performClick();
        ServiceSelectionFragment[] services = new ServiceSelectionFragment[1];
        waitUntil(() -> (services[0] = (ServiceSelectionFragment) activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ServiceSelectionFragment).findFirst().orElse(null)) != null
                && services[0].getView() != null && services[0].serviceSelectionView.listView.getCount() > 0);
        ExpandableListView list = services[0].serviceSelectionView.listView;
        if (!list.isGroupExpanded(0)) {
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        }
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        services[0].getView().findViewById(R.id.done).performClick();
        waitUntil(() -> app.dataManager().getVisit(idOf(activity)).getActions().size() == 1);
        return services[0];
    }

    @Test
    public void chosenServiceIsRegisteredAndTheVisitShowsAgain() {
        VisitActivity activity = startedAtKarins();
        shadowOf(app.application).clearNextStartedActivities();

        ServiceSelectionFragment services = registerFirstService(activity);

        waitUntil(() -> !services.isAdded());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app.application).getNextStartedActivity());
    }

    /**
     * Stops the started visit with the stop button, its short visit confirmed.
     */
    private void stop(VisitActivity activity) {
        activity.findViewById(R.id.start_visit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        waitUntil(() -> app.dataManager().getVisit(idOf(activity)).isDone());
    }

    @Test
    public void stopButtonEndsTheVisitOnTheServer() {
        VisitActivity activity = startedAtKarins();
        registerFirstService(activity);

        stop(activity);

        // Ended with its service not ticked as done
        waitUntil(() -> "PartiallyDone None None".equals(app.backend.visitStateOf(idOf(activity))));
    }

    /**
     * Signs in the signing dialog on screen with Erik's password.
     */
    private static void signWithPassword() {
        Dialog sign = ShadowDialog.getLatestDialog();
        ((EditText) sign.findViewById(R.id.note_message)).setText(CareHomeApp.ERIK_PASSWORD);
        sign.findViewById(R.id.primary).performClick();
    }

    @Test
    public void finishedVisitIsApprovedOnItsEditScreen() {
        MainActivity main = app.startScreen();
        String visitId = app.finishedPlannedVisit(main);
        // Back on the start screen, the visit's row on his schedule opens it again.
        OngoingFragment start = (OngoingFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewGroup) start.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        CareHomeApp.rowOf(start.timelineFragment, visitId).performClick();
        VisitActivity activity = app.started(VisitActivity.class).get();
        waitUntil(() -> activity.findViewById(R.id.edit_visit_button) != null && activity.findViewById(R.id.edit_visit_button).isShown());

        activity.findViewById(R.id.edit_visit_button).performClick();
        waitUntil(() -> activity.findViewById(R.id.approve_visit) != null && activity.findViewById(R.id.approve_visit).isShown());
        activity.findViewById(R.id.approve_visit).performClick();
        signWithPassword();

        waitUntil(() -> app.backend.isVisitApproved(visitId) && app.dataManager().getVisit(visitId).isApproved());
    }

    @Test
    public void finishedVisitIsListedOnceAndApprovedBeforeLogout() {
        // A visit without a plan at Karin's, started, given a service and stopped
        MainActivity main = app.startScreen();
        VisitActivity visit = app.visitFromResidents(main, CareHomeApp.KARIN, null).get();
        String visitId = idOf(visit);
        visit.findViewById(R.id.start_visit).performClick();
        registerFirstService(visit);
        stop(visit);

        // Logging out from the drawer offers to approve the finished visits first; the approval
        // list loads the day from the server anew.
        main.findViewById(R.id.drawer_footer_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        TimelineFragment<?, ?>[] approval = new TimelineFragment[1];
        waitUntil(() -> (approval[0] = (TimelineFragment<?, ?>) main.getFragmentManager().findFragmentById(R.id.fragment_container)) != null
                && approval[0].progressBar != null && approval[0].progressBar.getVisibility() == View.GONE
                && approval[0].adapter != null && approval[0].adapter.items.stream().anyMatch(item -> visitId.equals(item.visitId)));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> listed = approval[0].adapter.items.stream().filter(item -> item.type == 6).map(item -> item.visitId).collect(Collectors.toList());
        assertEquals(listed.stream().distinct().collect(Collectors.toList()), listed);

        // Approve, tick the visit, approve again and sign with the password.
        approval[0].approveButton.performClick();
        CareHomeApp.rowOf(approval[0], visitId).findViewById(R.id.approve_checkbox).performClick();
        approval[0].approveButton.performClick();
        signWithPassword();

        waitUntil(() -> app.backend.isVisitApproved(visitId) && app.dataManager().getVisit(visitId).isApproved());
    }

    @Test
    public void visitNameChosenFromTheListIsKept() {
        VisitActivity activity = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null).get();
        waitUntil(() -> !app.dataManager().getTesList("VISIT_NAME").isEmpty());

        activity.findViewById(R.id.visit_name).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        ListView list = ((View) names.findViewById(R.id.edit_visit_name).getParent()).findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        String chosen = ((EditText) names.findViewById(R.id.edit_visit_name)).getText().toString();
        names.findViewById(R.id.primary).performClick();

        assertEquals(app.dataManager().getTesList("VISIT_NAME").get(0).getText(), chosen);
        assertEquals(chosen, app.dataManager().getVisit(idOf(activity)).getName());
        assertEquals(chosen, ((TextView) activity.findViewById(R.id.visit_name)).getText().toString());
    }

    @Test
    public void groupedVisitIsStartedAtTheResidentsChosenForIt() {
        // The grouped visit row heads the residents.
        ListView residents = CareHomeApp.residents(app.startScreen()).listView;
        residents.performItemClick(residents.getAdapter().getView(0, null, residents), 0, 0);
        VisitActivity visit = app.started(VisitActivity.class).get();

        // Add persons: Karin and Gustav are ticked and saved.
        visit.findViewById(R.id.add_person).performClick();
        TeltaLorFragment[] persons = new TeltaLorFragment[1];
        waitUntil(() -> (persons[0] = (TeltaLorFragment) visit.getFragmentManager().getFragments().stream()
                .filter(TeltaLorFragment.class::isInstance).findFirst().orElse(null)) != null && persons[0].adapter != null);
        CareHomeApp.tapRow(persons[0].listView, item -> CareHomeApp.KARIN.equals(((Person) item).getID()));
        CareHomeApp.tapRow(persons[0].listView, item -> CareHomeApp.GUSTAV.equals(((Person) item).getID()));
        persons[0].getView().findViewById(R.id.done).performClick();
        visit.findViewById(R.id.start_visit).performClick();

        waitUntil(() -> Arrays.asList(CareHomeApp.KARIN, CareHomeApp.GUSTAV).equals(app.backend.visitPersonsOf(idOf(visit))));
    }

    @Test
    public void searchNarrowsTheResidentsOfTheStartScreen() {
        PersonListFragment persons = CareHomeApp.residents(app.startScreen());
        waitUntil(() -> persons.getView().findViewById(R.id.search).isEnabled());
        assertTrue(persons.adapter.getCount() > 1);

        // One letter, as typed first, already narrows: only Gustav has a "u".
        ((EditText) persons.getView().findViewById(R.id.search)).setText("u");
        waitUntil(() -> persons.adapter.getCount() == 1);
        assertEquals(CareHomeApp.GUSTAV, persons.adapter.getItem(0).getID());

        ((EditText) persons.getView().findViewById(R.id.search)).setText("Gus");

        waitUntil(() -> persons.adapter.getCount() == 1);
        assertEquals(CareHomeApp.GUSTAV, persons.adapter.getItem(0).getID());
    }

    @Test
    public void residentsInfoCardCallsHerPhone() {
        VisitActivity activity = InfoCard.open(app, CareHomeApp.KARIN).get();
        shadowOf(app.application).clearNextStartedActivities();

        // Her info card's phone offers her number, which is dialled.
        waitUntil(() -> activity.findViewById(R.id.call_layout) != null && activity.findViewById(R.id.call_layout).isShown());
        activity.findViewById(R.id.call_layout).performClick();
        ListView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        numbers.performItemClick(numbers.getAdapter().getView(0, null, numbers), 0, 0);

        Intent call = shadowOf(app.application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:031870112", call.getDataString());
    }

    @Test
    public void undoButtonDeletesTheStartedVisitOnTheServer() {
        VisitActivity activity = startedAtKarins();
        String visitId = idOf(activity);
        waitUntil(() -> activity.findViewById(R.id.undo_button).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.undo_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> app.backend.visitStateOf(visitId) == null);
        assertNull(app.dataManager().getVisit(visitId));
    }

    @Test
    public void aClockSetByHandMarksTheOngoingVisit() {
        VisitActivity activity = app.visitFromResidents(app.startScreen(), CareHomeApp.KARIN, null).get();
        activity.findViewById(R.id.start_visit).performClick();
        waitUntil(() -> app.dataManager().getVisit(idOf(activity)).isVisitStarted());

        // Automatic time is off, and the user sets the clock
        Settings.Global.putInt(app.application.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        app.application.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));

        waitUntil(() -> app.dataManager().getVisit(idOf(activity)).isTimeChanged());
    }
}
