package app.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.appcomponent.AppComponentImpl;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.DialogActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Job 13: an EMM/MDM pushes the server and SIP settings as application restrictions, and every
 * screen of the app applies them when it starts and when they change.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagedConfigurationTest {

    private static void restrict(Bundle restrictions) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(restrictions);
    }

    private static ApplicationSettings settings() {
        return ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
    }

    @Test
    public void restrictionsBecomeTheConnectionSettingsWhenAScreenStarts() {
        Bundle restrictions = new Bundle();
        restrictions.putString("PRIMARY_ADDRESS", "127.0.0.1");
        restrictions.putInt("PRIMARY_PORT", 8443);
        restrictions.putString("PRIMARY_TRANSPORT", "wifi");
        restrictions.putString("PHONE_NUMBER", "+46701110001");
        restrictions.putString("SIP_SERVER_ADDRESS", "sip.carehome.test");
        restrictions.putBoolean("SIP_USE_TCP", true);
        restrict(restrictions);

        Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("message", "Hello")).setup();

        ApplicationSettings settings = settings();
        assertEquals("127.0.0.1", settings.getPrimaryAddress());
        assertEquals(8443, settings.getPrimaryPort());
        // The transport name is matched without regard to case.
        assertEquals(Connection.Transport.WIFI, settings.getPrimaryTransport());
        assertEquals("+46701110001", settings.getPhoneNumber());
        assertEquals("sip.carehome.test", settings.getSipServerAddress());
        assertTrue(settings.isSipTcpEnabled());
    }

    @Test
    public void aChangeWhileTheScreenIsShownIsApplied() {
        Bundle first = new Bundle();
        first.putString("PRIMARY_ADDRESS", "10.0.0.1");
        first.putString("PRIMARY_TRANSPORT", "mobile");
        restrict(first);
        Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("message", "Hello")).setup();
        assertEquals("10.0.0.1", settings().getPrimaryAddress());

        Bundle second = new Bundle();
        second.putString("PRIMARY_ADDRESS", "127.0.0.1");
        // An unknown transport falls back to DEFAULT instead of stopping the update.
        second.putString("PRIMARY_TRANSPORT", "carrier-pigeon");
        restrict(second);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("127.0.0.1", settings().getPrimaryAddress());
        assertEquals(Connection.Transport.DEFAULT, settings().getPrimaryTransport());
    }
}
