package sip.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dravavia.pjsipclient.CallActivity;

import app.alarm.AlarmScenario;
import sip.util.AccountFactory;
import timber.log.Timber;

/**
 * SIP calls as the phone has them after the login: registered on the care home's SIP
 * server under its number, a colleague's call rings on the call screen, is answered there, takes
 * keypad tones and ends when the colleague hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class SipCallAfterLoginTest {
    private final List<String> sipLog = new CopyOnWriteArrayList<>();
    private AlarmScenario scenario;

    @Before
    public void setUp() throws Exception {
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                sipLog.add(message);
            }
        });
        scenario = AlarmScenario.loggedIn();
    }

    @After
    public void tearDown() {
        scenario.close();
    }

    private static Button keypadButton(View view, String label) {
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
    public void colleaguesCallIsAnsweredOnTheCallScreenTakesTonesAndEnds() throws Exception {
        scenario.waitUntil(() -> SipClientManager.account != null);
        String phone = SipClientManager.account.config.getIdUri();
        assertEquals("sip:+46701110002@127.0.0.1", phone);

        Settings.System.putInt(scenario.app.getContentResolver(), "vibrate_when_ringing", 1);
        Vibrator vibrator = scenario.app.getSystemService(Vibrator.class);
        SipCall colleague = new SipCall(AccountFactory.createAccount("2002", "secret", "127.0.0.1", false), -1, false);
        colleague.makeCall(phone, new CallOpParam(true));

        Intent[] started = new Intent[1];
        scenario.waitUntil(() -> (started[0] = shadowOf(scenario.app).getNextStartedActivity()) != null
                && CallActivity.class.getName().equals(started[0].getComponent().getClassName()));
        scenario.waitUntil(() -> shadowOf(vibrator).isVibrating());
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, started[0]).setup().get();
        assertEquals(screen.getString(R.string.call_state_incoming), screen.stateView.getText().toString());

        screen.findViewById(R.id.button_accept).performClick();
        scenario.waitUntil(() -> screen.getString(R.string.call_state_confirmed).equals(screen.stateView.getText().toString()));
        assertFalse("ringing goes on after the call was answered", shadowOf(vibrator).isVibrating());
        keypadButton(screen.getWindow().getDecorView(), "5").performClick();
        assertTrue(sipLog.toString(), sipLog.stream().anyMatch(line -> line.contains("DTMF digits 5 by RFC 2833")));

        colleague.hangup(new CallOpParam());
        scenario.waitUntil(screen::isFinishing);
    }
}
