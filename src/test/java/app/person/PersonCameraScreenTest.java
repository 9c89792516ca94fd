package app.person;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.NavigatorImpl;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VideoActivity;

/**
 * A resident's camera (jobs 6 and 67): Anna chooses her department at login, where she may view
 * cameras, and taps the camera on Gustav's info card; the server names the stream of his only
 * camera and the video screen opens on it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCameraScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        // Anna works in two departments: she chooses Björken after logging in
        app = new CareHomeApp().logIn("anna", "anna123", "Solhaga Björken");
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void cameraOnTheInfoCardOpensTheVideoOfTheResidentsCamera() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new NavigatorImpl(main, null).showPhone(CareHomeApp.GUSTAV);
        Fragment[] card = new Fragment[1];
        waitUntil(() -> (card[0] = main.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof PersonInfoFragment
                && card[0].getView() != null);

        ((PersonInfoFragment) card[0]).cameraText.performClick();

        Intent[] video = new Intent[1];
        waitUntil(() -> {
            Intent started;
            while ((started = shadowOf(app.application).getNextStartedActivity()) != null) {
                if (VideoActivity.class.getName().equals(started.getComponent().getClassName())) {
                    video[0] = started;
                }
            }
            return video[0] != null;
        });
        assertEquals("rtsp://127.0.0.1:8554/sovrum", video[0].getStringExtra("video_path"));
    }
}
