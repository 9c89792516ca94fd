package se.dravavia.tesapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;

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
import localhost.backend.Backend;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The start, as Android runs it: the manifest's TESApp builds the dependency graph, then the
 * launcher activity shows the welcome screen on an unconfigured device and the login screen, with
 * its presenter from the graph, once the server is configured.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Backend backend;

    @After
    public void tearDown() {
        AppWork.end();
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
}
