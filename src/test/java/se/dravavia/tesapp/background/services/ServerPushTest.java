package se.dravavia.tesapp.background.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.alarm.AlarmScenario;
import app.colleagues.ui.ColleaguesFragment;
import app.drawer.DrawerItem;
import localhost.ftp.FtpLogServer;
import se.dravavia.tesapp.activities.DialogActivity;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * The server's push commands, each as Firebase hands it to the phone of a logged-in user,
 * checked where it lands: the upstream answer, the drawer, the dialog, the server's pings, the
 * network request, the log on the FTP server, the cleared app data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPushTest {
    private static final String ERIK = "P1002";
    private static final String DM80 = "5f2c9b1e-7a43-4d8e-9c61-0b8e2d4f7a10";

    private AlarmScenario scenario;

    @Before
    public void setUp() throws Exception {
        scenario = AlarmScenario.loggedIn();
    }

    @After
    public void tearDown() {
        scenario.close();
    }

    @Test
    public void gcmValidIsAnsweredUpstreamWithItsActionId() {
        scenario.backend.sendPush(ERIK, Map.of("message", "GcmValid", "actionId", "check-7"));

        scenario.waitUntil(() -> shadowOf(scenario.app).getBroadcastIntents().stream().anyMatch(sent ->
                "com.google.android.gcm.intent.SEND".equals(sent.getAction())
                        && "GcmValid".equals(sent.getStringExtra("Message"))
                        && "check-7".equals(sent.getStringExtra("ActionId"))));
    }

    @Test
    public void featureTurnedOffLeavesTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(drawerOpens(main, ColleaguesFragment.class));

        scenario.backend.setFeature("Colleagues", false);

        scenario.waitUntil(() -> !drawerOpens(main, ColleaguesFragment.class));
    }

    @Test
    public void showDialogOpensTheMessageOverTheScreen() {
        scenario.backend.sendPush(ERIK, Map.of("message", "ShowDialog", "title", "Fire drill", "text", "Gather outside"));

        Intent[] shown = new Intent[1];
        scenario.waitUntil(() -> (shown[0] = shadowOf(scenario.app).getNextStartedActivity()) != null
                && DialogActivity.class.getName().equals(shown[0].getComponent().getClassName()));
        assertEquals("Fire drill", shown[0].getStringExtra("tilte"));
        assertEquals("Gather outside", shown[0].getStringExtra("message"));
    }

    @Test
    public void sendPingPingsTheNamedAlarmServerOrAllOfThem() {
        scenario.backend.sendPush(ERIK, Map.of("message", "Send_Ping", "dm80uuid", DM80));
        scenario.waitUntil(() -> scenario.backend.callsTo("GET ping/pushed") == 1);

        scenario.backend.sendPush(ERIK, Map.of("message", "Send_Ping"));
        scenario.waitUntil(() -> scenario.backend.callsTo("GET ping/v2") == 1);
    }

    @Test
    public void keepAliveRequestAsksForTheMobileNetworkWhenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) scenario.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        int callbacks = shadowOf(connectivity).getNetworkCallbacks().size();

        scenario.backend.requestKeepAlive();

        scenario.waitUntil(() -> shadowOf(connectivity).getNetworkCallbacks().size() > callbacks);
    }

    @Test
    public void logEnabledThenDisabledIsUploadedToTheFtpServer() throws Exception {
        File root = Files.createTempDirectory("ftp").toFile();
        try (FtpLogServer ftp = new FtpLogServer(0, root, "logs", "secret")) {
            scenario.backend.sendPush(ERIK, Map.of("message", "Enable_Log"));
            scenario.backend.sendPush(ERIK, Map.of("message", "Disable_Log", "log", "{\"host\":\"127.0.0.1\",\"port\":\""
                    + ftp.getPort() + "\",\"username\":\"logs\",\"password\":\"secret\",\"folder\":\"/\"}"));

            File[] uploaded = new File[1];
            scenario.waitUntil(() -> {
                File[] files = root.listFiles((dir, name) -> name.startsWith("LogFile_+46701110002_"));
                return files.length == 1 && (uploaded[0] = files[0]).length() > 0;
            });
            assertTrue(new String(Files.readAllBytes(uploaded[0].toPath())).contains("Message is Disable_Log"));
        }
    }

    @Test
    public void clearApplicationDataWipesTheAppsData() {
        scenario.backend.sendPush(ERIK, Map.of("message", "Clear_application_data"));

        scenario.waitUntil(() -> shadowOf((ActivityManager) scenario.app.getSystemService(Context.ACTIVITY_SERVICE))
                .isApplicationUserDataCleared());
    }

    private static boolean drawerOpens(MainActivity main, Class<?> fragment) {
        ListView drawer = main.drawerController.drawerList;
        for (int i = 0; i < drawer.getCount(); i++) {
            Object item = drawer.getItemAtPosition(i);
            if (item instanceof DrawerItem && ((DrawerItem) item).fragmentClass == fragment) {
                return true;
            }
        }
        return false;
    }
}
