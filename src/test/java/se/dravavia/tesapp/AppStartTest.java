package se.dravavia.tesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.di.appcomponent.AppComponentImpl;
import app.login.LoginFragment;
import app.login.WelcomeFragment;
import app.ui.visit.CareHomeApp;
import localhost.backend.Backend;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The start, as Android runs it: the manifest's TESApp builds the dependency graph, then the
 * launcher activity shows the welcome screen on an unconfigured device and the login screen, with
 * its presenter from the graph, once the server is configured; a user still logged in when the app
 * starts again is back on the start screen with the stored session (job 8).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Backend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.close();
        }
    }

    private static Fragment shownFragment(ActivityController<LoginActivity> controller) {
        return controller.get().getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void anUnconfiguredDeviceStartsOnTheWelcomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TESApp);

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();

        assertTrue(shownFragment(controller) instanceof WelcomeFragment);
    }

    @Test
    public void aConfiguredDeviceStartsOnTheLoginScreenWithItsPresenter() throws Exception {
        backend = new Backend().start(0);
        ((AppComponentImpl) TESApp.appComponent).getApplicationSettings().setConnectionSettings(
                "Phone 1", "+46701110001", backend.getAddress(), backend.getPort(), Connection.Transport.DEFAULT,
                "", 0, Connection.Transport.DEFAULT, "", "", false, false);

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();

        Fragment shown = shownFragment(controller);
        assertTrue(shown instanceof LoginFragment);
        assertNotNull(((LoginFragment) shown).presenter2);
    }

    @Test
    public void aLoggedInUserIsBackOnTheStartScreenWhenTheAppStartsAgain() throws Exception {
        try (CareHomeApp app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD)) {
            while (shadowOf(app.application).getNextStartedActivity() != null) {
                // the screens of the first run
            }

            // The ringtones the first run put in the media store are files on the device
            ContentResolver media = app.application.getContentResolver();
            try (Cursor ringtones = media.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.IS_RINGTONE + " = ?", new String[] {"1"}, null)) {
                while (ringtones.moveToNext()) {
                    shadowOf(media).registerInputStream(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            ringtones.getString(ringtones.getColumnIndex(MediaStore.Audio.Media._ID))), new ByteArrayInputStream(new byte[1]));
                }
            }

            // The process has ended; Android starts the app again and then its launcher screen
            ((TESApp) app.application).onCreate();
            Robolectric.buildActivity(LoginActivity.class).setup();

            Intent start = shadowOf(app.application).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
            CareHomeApp.waitUntil(() -> app.dataManager().isUsable() && !app.dataManager().getPersonList().isEmpty());
        }
    }
}
