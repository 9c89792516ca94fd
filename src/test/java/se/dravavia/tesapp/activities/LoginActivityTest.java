package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di.appcomponent.AppComponentImpl;
import app.login.LoginFragment;
import app.login.LoginSettingsFragment;
import localhost.backend.Backend;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * First start with the pre-configuration file (job 1), the login settings it fills (job 2) and a
 * login with username and password (job 4), from LoginActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"sip.client"})
public class LoginActivityTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start(0);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        T value;
        while ((value = result.get()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

    private static Fragment shownFragment(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startOnTheWelcomeScreenOpensLoginSettingsFilledFromThePreconfiguration() throws Exception {
        backend.writeAppConfig(Environment.getExternalStorageDirectory(), "46701110001", "Phone 1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        shownFragment(activity).getView().findViewById(R.id.button_start).performClick();

        Fragment settings = shownFragment(activity);
        assertTrue(String.valueOf(settings), settings instanceof LoginSettingsFragment);
        assertEquals(backend.getAddress(), ((EditText) settings.getView().findViewById(R.id.primary_address)).getText().toString());
        assertEquals(String.valueOf(backend.getPort()), ((EditText) settings.getView().findViewById(R.id.primary_port)).getText().toString());
        assertEquals("46701110001", ((EditText) settings.getView().findViewById(R.id.phone_nbr)).getText().toString());
    }

    @Test
    public void loginWithUsernameAndPasswordOpensTheStartScreenOfTheUsersDepartment() throws Exception {
        ApplicationSettings settings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
        settings.setConnectionSettings("Phone 1", "46701110001", backend.getAddress(), backend.getPort(),
                Connection.Transport.DEFAULT, "", 10000, Connection.Transport.DEFAULT, backend.getAddress(), "", false, false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment login = shownFragment(activity);
        assertTrue(String.valueOf(login), login instanceof LoginFragment);

        ((EditText) login.getView().findViewById(R.id.username)).setText("erik");
        ((EditText) login.getView().findViewById(R.id.password)).setText("erik123");
        login.getView().findViewById(R.id.login).performClick();

        Intent start = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(start.getComponent());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
    }
}
