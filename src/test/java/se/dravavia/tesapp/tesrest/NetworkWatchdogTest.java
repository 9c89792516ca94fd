package se.dravavia.tesapp.tesrest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.AlarmScenario;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The network watchdog of a phone that reaches the alarm server by two connections: when
 * no push has come for twice the keep-alive interval it pings the server itself, and the start
 * screen's toolbar says when the server is lost and when it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkWatchdogTest {
    private AlarmScenario scenario;

    @After
    public void tearDown() {
        scenario.close();
    }

    @Test
    public void pingsWhenPushesStopAndShowsTheServerLostAndBack() throws Exception {
        scenario = AlarmScenario.loggedIn(phone -> {
            phone.backend.setKeepAliveInterval(2);
            phone.component().getApplicationSettings().setConnectionSettings("Phone 2", "+46701110002",
                    phone.backend.getAddress(), phone.backend.getPort(), Connection.Transport.DEFAULT,
                    phone.backend.getAddress(), phone.backend.getPort(), Connection.Transport.DEFAULT,
                    phone.backend.getAddress(), "", false, false);
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar toolbar = main.getSupportActionBar();
        // The last push that comes names the network
        AtomicBoolean last = new AtomicBoolean();
        scenario.backend.setPushSink(push -> {
            if (push.data.containsKey("networkType")) {
                scenario.pushes.add(push);
                last.set(true);
            }
        });
        scenario.backend.sendPush("P1002", Map.of("networkType", "DEFAULT"));
        scenario.waitUntil(() -> last.get() && scenario.pushes.isEmpty());

        scenario.waitUntil(() -> scenario.backend.callsTo("GET ping/scheduled") >= 2);

        scenario.backend.cut();
        scenario.waitUntil(() -> (toolbar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0
                && main.getString(R.string.toolbar_title_disconnected).equals(String.valueOf(toolbar.getTitle())));

        scenario.backend.restore();
        scenario.waitUntil(() -> (toolbar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) == 0);

        // The pings go on until the user logs out
        main.findViewById(R.id.drawer_footer_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        Intent[] login = new Intent[1];
        scenario.waitUntil(() -> (login[0] = shadowOf(scenario.app).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(login[0].getComponent().getClassName()));
        Robolectric.buildActivity(LoginActivity.class, login[0]).setup();
    }
}
