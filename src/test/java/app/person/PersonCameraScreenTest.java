package app.person;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.activity.base.NfcTap;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.VideoActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A resident's info card and a shared visit: Anna chooses her department
 * at login, where she may view cameras and register tags. She opens Gustav's info card from the
 * residents of her start screen and taps its camera; the server names the stream of his only camera
 * and the video screen opens on it and gets the camera's video; closing it ends the camera visit on
 * the server. On Karin's card she registers a tag held to the phone as Karin's second tag, on the
 * phone and on the server. On a visit she shares with Erik she calls him from the visit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCameraScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        NfcTap.phoneHasNfc();
        // Anna works in two departments: she chooses Björken after logging in, then keeps the
        // alarm departments offered, and her start screen opens
        app = new CareHomeApp().logIn("anna", "anna123", "Solhaga Björken");
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.primary) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void coWorkerOfHerVisitIsCalledFromTheVisitScreen() {
        // Erik works with her on Gustav's morning visit, which tapping Gustav offers.
        VisitActivity visit = app.visitFromResidents(app.startScreen(), CareHomeApp.GUSTAV,
                planned -> "V-1002".equals(planned.getVisitID())).get();
        waitUntil(() -> visit.findViewById(R.id.coop) != null && visit.findViewById(R.id.coop).isShown());
        shadowOf(app.application).clearNextStartedActivities();

        visit.findViewById(R.id.call_button).performClick();

        Intent call = shadowOf(app.application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+46701110002", call.getDataString());
    }

    @Test
    public void cameraOnTheInfoCardOpensTheVideoOfTheResidentsCamera() {
        InfoCard.on(InfoCard.open(app, CareHomeApp.GUSTAV).get()).cameraText.performClick();

        ActivityController<VideoActivity> player = app.started(VideoActivity.class);
        Intent video = player.get().getIntent();
        assertTrue(video.getStringExtra("video_path").matches("rtsp://127\\.0\\.0\\.1:\\d+/sovrum"));
        // The camera's stream reaches the screen: it connects, and the camera's H.264 video is
        // queued for the decoder after the stream's SPS and PPS.
        VideoActivity screen = player.get();
        waitUntil(() -> "video/avc".equals(screen.getVideoMimeType()) && screen.getVideoQueue().items.size() > 1);
        assertEquals(View.GONE, screen.findViewById(R.id.video_message).getVisibility());

        // Closing the video ends the camera visit that the server opened with the stream.
        player.get().findViewById(R.id.back_button).performClick();
        player.pause().stop().destroy();
        waitUntil(() -> CareHomeApp.visitIn(app.scheduleOf(CareHomeApp.GUSTAV), video.getStringExtra("VISIT")).getStatus() == VisitStatusType.Done);
    }

    @Test
    public void tagHeldToThePhoneIsRegisteredAsTheResidentsSecondTag() {
        ActivityController<VisitActivity> visit = InfoCard.open(app, CareHomeApp.KARIN);
        PersonInfoFragment card = InfoCard.on(visit.get());
        waitUntil(() -> card.nfcView.getVisibility() == View.VISIBLE);
        card.nfcView.performClick();
        Dialog[] registration = new Dialog[1];
        waitUntil(() -> (registration[0] = ShadowDialog.getLatestDialog()) != null && registration[0].isShowing()
                && "Hold the phone against the tag".equals(((TextView) registration[0].findViewById(R.id.message)).getText().toString()));

        NfcTap.tap(visit, "04D1E2F3A4F9");
        // Karin has a primary tag, so the new one is offered as her secondary tag too
        waitUntil(() -> registration[0].findViewById(R.id.secondary).getVisibility() == View.VISIBLE);
        registration[0].findViewById(R.id.secondary).performClick();

        waitUntil(() -> "04D1E2F3A4F9000225".equals(app.backend.tagsOf(CareHomeApp.KARIN)[1]));
        assertEquals("04D1E2F3A4F9000225", app.dataManager().getPerson(CareHomeApp.KARIN).getRFIDSecond());
    }
}
