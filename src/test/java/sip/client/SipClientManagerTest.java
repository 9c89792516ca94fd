package sip.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dravavia.pjsipclient.CallActivity;

import sip.util.AccountFactory;
import timber.log.Timber;

/**
 * SIP calls (job 74) and the SIP side of logging out (job 9), through SipClientManager and the call
 * screen, against the pjsua2 stand-in: calls between accounts of the endpoint connect in process,
 * other addresses are a far end that rings and answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"sip.client"})
public class SipClientManagerTest {

    private static final String SERVER = "localhost";

    private Application application;
    private SipClientManager manager;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Timber.Tree logTree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            log.add(message);
        }
    };

    @Before
    public void startManager() {
        application = RuntimeEnvironment.getApplication();
        Timber.plant(logTree);
        SipClientManager.instance = null;
        manager = SipClientManager.getInstance(application, false);
        manager.listeners.add(new CallStateListener() {
            @Override
            public void onIncomingCall() {
                events.add("incoming");
            }

            @Override
            public void onCallConnected() {
                events.add("connected");
            }

            @Override
            public void onCallEnded() {
                events.add("ended");
            }
        });
    }

    @After
    public void stopManager() throws Exception {
        Timber.uproot(logTree);
        manager.unregister();
        SipEndpoint.endpoint.libDestroy();
        SipClientManager.instance = null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CallActivity openCallScreen() {
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertNotNull("no call screen started", intent);
        assertEquals(CallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    static Button keypadButton(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = keypadButton(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void incomingCallRingsOnTheCallScreenUntilAnsweredAndEndsWhenTheCallerHangsUp() throws Exception {
        Settings.System.putInt(application.getContentResolver(), "vibrate_when_ringing", 1);
        ((AudioManager) application.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        manager.connect("1001", "secret", SERVER, false);

        // A colleague's phone on the same endpoint calls this one.
        SipAccount colleague = AccountFactory.createAccount("2002", "secret", SERVER, false);
        SipCall outgoing = new SipCall(colleague, -1, false);
        outgoing.makeCall("sip:1001@" + SERVER, new CallOpParam(true));

        await(() -> events.contains("incoming") && shadowOf(vibrator).isVibrating());
        CallActivity screen = openCallScreen();
        assertEquals(screen.getString(R.string.call_state_incoming), screen.stateView.getText().toString());

        screen.findViewById(R.id.button_accept).performClick();
        await(() -> events.contains("connected"));
        assertEquals(screen.getString(R.string.call_state_confirmed), screen.stateView.getText().toString());
        assertFalse("ringing goes on after the call was answered", shadowOf(vibrator).isVibrating());

        outgoing.hangup(new CallOpParam());
        await(() -> events.contains("ended"));
        assertNull(manager.activeCall);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void outgoingCallConnectsSendsKeypadTonesAndIsHungUpThenLogoutUnregisters() throws Exception {
        manager.connect("1001", "secret", SERVER, false);

        manager.startCall("3003", SERVER, false);
        CallActivity screen = openCallScreen();
        await(() -> events.contains("connected"));
        assertEquals(screen.getString(R.string.call_state_confirmed), screen.stateView.getText().toString());

        keypadButton(screen.getWindow().getDecorView(), "5").performClick();
        assertTrue(log.toString(), log.stream().anyMatch(line -> line.contains("DTMF digits 5 by RFC 2833")));

        screen.hangupCall(new TextView(screen));
        await(() -> events.contains("ended"));
        assertNull(manager.activeCall);
        assertTrue(screen.isFinishing());

        manager.disconnect();
        assertNull(SipClientManager.account);
    }

    @Test
    public void connectKeepsTheAccountOfTheSameUserAndReplacesAnotherUsers() {
        manager.connect("1001", "secret", SERVER, false);
        SipAccount first = SipClientManager.account;
        assertEquals("sip:1001@" + SERVER, first.config.getIdUri());

        manager.connect("1001", "secret", SERVER, false);
        assertSame(first, SipClientManager.account);

        manager.connect("1002", "other", SERVER, false);
        assertEquals("sip:1002@" + SERVER, SipClientManager.account.config.getIdUri());
        assertFalse(SipClientManager.sipEndpoint.accounts.contains(first));
    }
}
