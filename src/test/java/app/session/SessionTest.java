package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.AlarmScenario;
import app.login.LoginFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.AppWork;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.services.AppInstanceIDListenerService;
import sip.client.SipClientManager;

/**
 * The session of a logged-in user (Erik): back on the start screen when the app starts again,
 * thrown out by a login on another phone, the app reopened from the launcher, the server's feature
 * request, a new push token and the phone shutting down.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final AlarmScenario scenario;

    public SessionTest() throws Exception {
        scenario = AlarmScenario.loggedIn();
    }

    @After
    public void tearDown() {
        scenario.close();
    }

    private Intent started(Class<?> screen) {
        Intent started;
        while ((started = shadowOf(scenario.app).getNextStartedActivity()) != null) {
            if (screen.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void loginOnAnotherPhoneThrowsTheUserOutWithTheAlarmSoundAndThatPhonesNumber() throws Exception {
        scenario.userLogsInOnAnotherPhone("+46701119999");

        // A request that finds the session gone may throw out too; the push's throw-out names the phone
        Intent[] throwOut = new Intent[1];
        scenario.waitUntil(() -> (throwOut[0] = started(LoginActivity.class)) != null
                && String.valueOf(throwOut[0].getStringExtra("session_error_message")).contains("+46701119999"));
        Robolectric.buildActivity(LoginActivity.class, throwOut[0]).setup();

        assertFalse(scenario.component().getSessionUserPrefs().hasSession());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Another user is logged in on phone +46701119999",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertTrue(scenario.component().getPollingService().mediaPlayer.isPlaying());
        assertTrue(shadowOf((Vibrator) scenario.app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void reopenedFromTheLauncherTheAppRegistersWithTheSipServer() {
        // The device's management moves the SIP server while the user is logged in
        Bundle restrictions = new Bundle();
        restrictions.putString("SIP_SERVER_ADDRESS", "sip.carehome.test");
        shadowOf((RestrictionsManager) scenario.app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(restrictions);
        scenario.app.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        AlarmScenario.idle();

        Robolectric.buildActivity(LoginActivity.class, launcher()).setup();

        assertEquals("sip:+46701110002@sip.carehome.test", SipClientManager.account.config.getIdUri());
    }

    @Test
    public void featureRequestIsAnsweredUpstreamWithTheEnabledFeatures() {
        scenario.backend.sendPush("P1002", Collections.singletonMap("message", "FeatureRequest"));

        Intent[] upstream = new Intent[1];
        scenario.waitUntil(() -> (upstream[0] = shadowOf(scenario.app).getBroadcastIntents().stream()
                .filter(sent -> "com.google.android.gcm.intent.SEND".equals(sent.getAction()))
                .findFirst().orElse(null)) != null);
        assertEquals(String.join(",", scenario.component().featureSettingsProvider.get().getEnabledFeatureNames()),
                upstream[0].getStringExtra("EnabledFeatures"));
    }

    @Test
    public void aNewPushTokenIsGivenToTheServer() {
        String old = FirebaseInstanceId.getInstance().getToken();
        // Firebase replaces the token and tells the app
        scenario.app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().clear().commit();
        FirebaseInstanceId.getInstance().makeToken();
        Robolectric.buildService(AppInstanceIDListenerService.class,
                new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT)).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(old, token);

        scenario.waitUntil(() -> {
            scenario.backend.sendPush("P1002", Collections.singletonMap("message", "KeepAliveRequest"));
            return scenario.pushes.stream().anyMatch(push -> token.equals(push.token));
        });
    }

    @Test
    public void shutdownEndsTheSessionSoTheAppStartsOnTheLoginScreen() {
        // The department's data is loaded, down to the locks' new firmware
        scenario.waitUntil(() -> scenario.data().getRecommendedAceFirmwareVersion() != null
                && scenario.data().hasRecommendedFirmwareForAce(scenario.data().getRecommendedAceFirmwareVersion()));

        scenario.app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        scenario.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmScenario.idle();

        assertFalse(scenario.component().getSessionUserPrefs().hasSession());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher()).setup().get();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }

    @Test
    public void aLoggedInUserIsBackOnTheStartScreenWhenTheAppStartsAgain() {
        // The first run has stored its department before the process ends
        scenario.waitUntil(() -> !scenario.data().getPersonList().isEmpty());
        firstRunEnds();

        restart();

        assertNotNull(started(MainActivity.class));
        scenario.waitUntil(() -> scenario.data().isUsable() && !scenario.data().getPersonList().isEmpty());
    }

    @Test
    public void aRestartAfterTheServerEndedTheSessionShowsTheLoginScreenWithItsReason() {
        scenario.waitUntil(() -> !scenario.data().getPersonList().isEmpty());
        firstRunEnds();
        scenario.backend.expireSessions("P1002");

        restart();

        // Android opens the screens the app starts: the start screen, whose loads the server
        // refuses, then the login screen with the reason
        Intent[] login = new Intent[1];
        scenario.waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(scenario.app).getNextStartedActivity()) != null) {
                if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    Robolectric.buildActivity(MainActivity.class, next).setup();
                } else if (next.hasExtra("session_error_message")) {
                    login[0] = next;
                }
            }
            return login[0] != null;
        });
        Robolectric.buildActivity(LoginActivity.class, login[0]).setup();
        assertFalse(scenario.component().getSessionUserPrefs().hasSession());
        assertEquals(login[0].getStringExtra("session_error_message"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    /**
     * The first run's screens stop and its work ends, as before the end of its process.
     */
    private void firstRunEnds() {
        AppWork.end();
        while (shadowOf(scenario.app).getNextStartedActivity() != null) {
            // the screens of the first run
        }
    }

    /**
     * The process has ended; Android starts the app again and then its launcher screen.
     */
    private void restart() {
        // The ringtones the first run put in the media store are files on the device
        ContentResolver media = scenario.app.getContentResolver();
        try (Cursor ringtones = media.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.IS_RINGTONE + " = ?", new String[] {"1"}, null)) {
            while (ringtones.moveToNext()) {
                shadowOf(media).registerInputStream(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        ringtones.getString(ringtones.getColumnIndex(MediaStore.Audio.Media._ID))), new ByteArrayInputStream(new byte[1]));
            }
        }
        ((TESApp) scenario.app).onCreate();
        Robolectric.buildActivity(LoginActivity.class).setup();
    }
}
