package app.ui.visit;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;

import app.activity.base.NfcTap;
import app.alarm.AcknowledgeMethod;
import app.persons.list.PersonListFragment;
import app.service.ServiceSelectionFragment;
import app.timeline.TimelineFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * The residents and the visit screen (jobs 34-41, 43, 44, 46, 63, 64 and 82): Erik finds a
 * resident on the start screen, opens a visit for a resident on the visit screen the app shows for
 * it, and what he does there (a button, the resident's tag held to the phone) reaches the server.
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

    private PatientScheduleDto onServer(String personId, String visitId) {
        return CareHomeApp.visitIn(app.scheduleOf(personId), visitId);
    }

    @Test
    public void startButtonStartsAnUnplannedVisitAndTheServerRecordsIt() {
        // Karin has no lock, so the start needs no lock and is recorded without verification.
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        VisitActivity activity = app.openVisit(visitId);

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

        NfcTap.tap(app.visitScreen(visitId), "04D1E2F3A401");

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
        VisitActivity activity = app.openVisit(visitId);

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
        VisitActivity gustav = app.openVisit(app.dataManager().createVisit(CareHomeApp.GUSTAV).getID());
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
        VisitActivity karin = app.openVisit(app.dataManager().createVisit(CareHomeApp.KARIN).getID());
        waitUntil(() -> karin.findViewById(R.id.notes).getVisibility() == View.VISIBLE);

        VisitActivity gustav = app.openVisit(app.dataManager().createVisit(CareHomeApp.GUSTAV).getID());
        waitUntil(() -> gustav.findViewById(R.id.relay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, karin.findViewById(R.id.relay).getVisibility());
    }

    /**
     * Opens a new visit at Karin's from the start screen and starts it with the start button.
     */
    private VisitActivity startedAtKarins() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        VisitActivity activity = app.openVisit(visitId);
        activity.findViewById(R.id.start_visit).performClick();
        waitUntil(() -> app.dataManager().getVisit(visitId).isVisitStarted()
                && onServer(CareHomeApp.KARIN, visitId) != null);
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
        String visitId = activity.getIntent().getStringExtra("visit_id");
        waitUntil(() -> app.dataManager().getVisit(visitId).getActions().size() == 1);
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

    @Test
    public void stopButtonEndsTheVisitOnTheServer() {
        VisitActivity activity = startedAtKarins();
        String visitId = activity.getIntent().getStringExtra("visit_id");
        registerFirstService(activity);

        activity.findViewById(R.id.start_visit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> app.dataManager().getVisit(visitId).isDone());
        // Ended with its service not ticked as done
        waitUntil(() -> onServer(CareHomeApp.KARIN, visitId).getStatus() == VisitStatusType.PartiallyDone);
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
        String visitId = app.finishedPlannedVisit();
        VisitActivity activity = app.openVisit(visitId);
        waitUntil(() -> activity.findViewById(R.id.edit_visit_button) != null && activity.findViewById(R.id.edit_visit_button).isShown());

        activity.findViewById(R.id.edit_visit_button).performClick();
        waitUntil(() -> activity.findViewById(R.id.approve_visit) != null && activity.findViewById(R.id.approve_visit).isShown());
        activity.findViewById(R.id.approve_visit).performClick();
        signWithPassword();

        waitUntil(() -> app.dataManager().getVisit(visitId).isApproved());
    }

    @Test
    public void finishedVisitIsListedOnceAndApprovedBeforeLogout() {
        String visitId = app.finishedPlannedVisit();

        // Logging out from the drawer offers to approve the finished visits first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_footer_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        TimelineFragment<?, ?>[] approval = new TimelineFragment[1];
        waitUntil(() -> (approval[0] = (TimelineFragment<?, ?>) main.getFragmentManager().findFragmentById(R.id.fragment_container)) != null
                // listed once when the timeline's sources have all caught up with the finished visit
                && approval[0].adapter != null && approval[0].adapter.items.stream().filter(item -> visitId.equals(item.visitId)).count() == 1);

        // Approve, tick the visit, approve again and sign with the password.
        approval[0].approveButton.performClick();
        RecyclerView list = approval[0].recyclerView;
        int row = approval[0].adapter.items.indexOf(approval[0].adapter.items.stream()
                .filter(item -> visitId.equals(item.visitId)).findFirst().get());
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.approve_checkbox).performClick();
        approval[0].approveButton.performClick();
        signWithPassword();

        waitUntil(() -> app.dataManager().getVisit(visitId).isApproved());
    }

    @Test
    public void visitNameChosenFromTheListIsKept() {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !app.dataManager().getTesList("VISIT_NAME").isEmpty());
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        VisitActivity activity = app.openVisit(visitId);

        activity.findViewById(R.id.visit_name).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        ListView list = ((View) names.findViewById(R.id.edit_visit_name).getParent()).findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        String chosen = ((EditText) names.findViewById(R.id.edit_visit_name)).getText().toString();
        names.findViewById(R.id.primary).performClick();

        assertEquals(app.dataManager().getTesList("VISIT_NAME").get(0).getText(), chosen);
        assertEquals(chosen, app.dataManager().getVisit(visitId).getName());
        assertEquals(chosen, ((android.widget.TextView) activity.findViewById(R.id.visit_name)).getText().toString());
    }

    @Test
    public void searchNarrowsTheResidentsOfTheStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonListFragment[] persons = new PersonListFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
                if (fragment instanceof PersonListFragment && fragment.getView() != null) {
                    persons[0] = (PersonListFragment) fragment;
                }
            }
            return persons[0] != null && persons[0].getView().findViewById(R.id.search).isEnabled();
        });
        assertTrue(persons[0].adapter.getCount() > 1);

        ((EditText) persons[0].getView().findViewById(R.id.search)).setText("Gus");

        waitUntil(() -> persons[0].adapter.getCount() == 1);
        assertEquals(CareHomeApp.GUSTAV, persons[0].adapter.getItem(0).getID());
    }

    @Test
    public void residentsInfoCardCallsHerPhone() {
        VisitActivity activity = app.openVisit(app.dataManager().createVisit(CareHomeApp.KARIN).getID());
        shadowOf(app.application).clearNextStartedActivities();

        // The title bar opens her info card; its phone offers her number, which is dialled.
        activity.findViewById(R.id.titlebar).performClick();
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
        String visitId = activity.getIntent().getStringExtra("visit_id");
        waitUntil(() -> activity.findViewById(R.id.undo_button).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.undo_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> onServer(CareHomeApp.KARIN, visitId) == null);
        assertNull(app.dataManager().getVisit(visitId));
    }

    @Test
    public void aClockSetByHandMarksTheOngoingVisit() {
        String visitId = app.dataManager().createVisit(CareHomeApp.KARIN).getID();
        app.openVisit(visitId).findViewById(R.id.start_visit).performClick();
        waitUntil(() -> app.dataManager().getVisit(visitId).isVisitStarted());

        // Automatic time is off, and the user sets the clock
        Settings.Global.putInt(app.application.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        app.application.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));

        waitUntil(() -> app.dataManager().getVisit(visitId).isTimeChanged());
    }
}
