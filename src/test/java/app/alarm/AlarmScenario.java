package app.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;


import app.alarm.list.adapter.AlarmAdapter;
import app.alarm.list.adapter.AlarmListFragment;
import app.di.appcomponent.AppComponentImpl;
import localhost.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.AppWork;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The care home's backend stand-in with the app on this phone pointed at it and a user logged in
 * through the login screen, as the alarm tests start from. Pushes of the backend reach the app as
 * Firebase hands them over: AppGcmListenerService started with the push's data. A colleague can be
 * logged in on a second phone (calls straight to the backend), whose pushes are kept to look at.
 */
public final class AlarmScenario implements Closeable {
    /** Solhaga Björken: alarms, planning, action registration, locks. */
    public static final String BJORKEN = "9d6e1c52-3b7f-4a21-8e0d-6c4b2a1f9e31";

    public final Backend backend;
    public final Application app;
    public final List<Backend.Push> pushes = new CopyOnWriteArrayList<>();
    String colleagueToken;

    private AlarmScenario() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The phone plays any alarm sound it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        backend = new Backend().start(0);
        backend.setPushSink(pushes::add);
        component().getApplicationSettings().setConnectionSettings("Phone 2", "+46701110002",
                backend.getAddress(), backend.getPort(), Connection.Transport.DEFAULT,
                "", 0, Connection.Transport.DEFAULT, backend.getAddress(), "", false, false);
    }

    /**
     * Erik Lund (Björken, no second factor) logged in on this phone.
     */
    public static AlarmScenario loggedIn() throws Exception {
        return loggedIn(scenario -> { });
    }

    /**
     * What is set up before the login: the server's settings, this phone's connection settings.
     */
    public interface Setup {
        void prepare(AlarmScenario scenario) throws Exception;
    }

    /**
     * Erik Lund logged in on this phone after the setup has run.
     */
    public static AlarmScenario loggedIn(Setup setup) throws Exception {
        AlarmScenario scenario = new AlarmScenario();
        setup.prepare(scenario);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        ((EditText) login.get().findViewById(R.id.username)).setText("erik");
        ((EditText) login.get().findViewById(R.id.password)).setText("erik123");
        login.get().findViewById(R.id.login).performClick();
        scenario.waitUntil(() -> scenario.component().getSessionUserPrefs().hasSession()
                && scenario.component().getDataManager().isUsable() && scenario.backend.reachesByPush("P1002"));
        return scenario;
    }

    public AppComponentImpl component() {
        return (AppComponentImpl) TESApp.appComponent;
    }

    public DataManager data() {
        return component().getDataManager();
    }

    /**
     * Hands the app every push for this phone's user that has come so far, in order.
     */
    public void deliverPushes() {
        // Pushes that come together reach the one running service, which handles them in turn
        ServiceController<AppGcmListenerService> service = null;
        int startId = 0;
        for (Backend.Push push : new ArrayList<>(pushes)) {
            if ("P1002".equals(push.personnelId)) {
                pushes.remove(push);
                Intent intent = new Intent(app, AppGcmListenerService.class)
                        .setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
                for (Map.Entry<String, String> entry : push.data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
                if (service == null) {
                    service = Robolectric.buildService(AppGcmListenerService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, ++startId);
            }
        }
    }

    /**
     * Whether the colleague's phone has had a push of this kind naming the alarm.
     */
    public boolean colleagueGot(String message, String alarmId) {
        for (Backend.Push push : pushes) {
            if ("P1001".equals(push.personnelId) && message.equals(push.data.get("message"))
                    && push.data.values().stream().anyMatch(value -> value != null && value.contains(alarmId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Anna Berg logs in on her own phone and works in Björken, so she gets its alarms too.
     */
    public void colleagueLogsIn() throws Exception {
        JsonObject login = call("POST", "login", null,
                "{\"username\":\"anna\",\"password\":\"anna123\",\"phoneNumber\":\"+46701110001\"}");
        colleagueToken = login.get("authorization").getAsString();
        call("POST", "token", colleagueToken, "{\"token\":\"colleague-phone\"}");
        call("POST", "department/register", colleagueToken, "{\"departmentGuid\":\"" + BJORKEN + "\"}");
    }

    /**
     * Erik logs in with his own account on another phone.
     */
    public void userLogsInOnAnotherPhone(String phoneNumber) throws Exception {
        call("POST", "login", null,
                "{\"username\":\"erik\",\"password\":\"erik123\",\"phoneNumber\":\"" + phoneNumber + "\"}");
    }

    /**
     * The colleague accepts the alarm on her phone.
     */
    public void colleagueAccepts(String alarmId) throws Exception {
        call("POST", "alarms/" + alarmId + "/accept", colleagueToken,
                "{}");
    }

    /**
     * The colleague rejects the alarm on her phone.
     */
    public void colleagueRejects(String alarmId) throws Exception {
        call("POST", "alarms/" + alarmId + "/reject", colleagueToken, "{}");
    }

    /**
     * The colleague raises her personal emergency alarm.
     */
    public void colleagueRaisesEmergency() throws Exception {
        call("POST", "alarms/emergency", colleagueToken, "{\"beacons\":[]}");
    }

    /**
     * The intent that opened the alarm screen, or that the alarm's full-screen notification opens;
     * null while there is none.
     */
    public Intent alarmScreen() {
        Intent started = started(AlarmActivity.class);
        if (started != null) {
            return started;
        }
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(95);
        return notification != null ? shadowOf(notification.contentIntent).getSavedIntent() : null;
    }

    /**
     * The next screen of this class that the app has started, passing over the others; null while
     * there is none.
     */
    private Intent started(Class<?> screen) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * The start screen that the app opened after the login, as Android builds it.
     */
    public ActivityController<MainActivity> startScreen() {
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = started(MainActivity.class)) != null);
        return Robolectric.buildActivity(MainActivity.class, opened[0]).setup();
    }

    /**
     * The alarm screen that the app opened for the alarm's push (alarmScreen()), as Android builds
     * it, with the alarm's card tapped in its list: the app accepts the alarm and opens it on the
     * screen (AlarmFragment), or calls an Accent alarm back.
     */
    public ActivityController<AlarmActivity> tapAlarmInList(String id) {
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = alarmScreen()) != null);
        ActivityController<AlarmActivity> screen = Robolectric.buildActivity(AlarmActivity.class, opened[0]).setup();
        AlarmListFragment list = (AlarmListFragment) screen.get().getFragmentManager().findFragmentById(R.id.fragment_container);
        View[] card = new View[1];
        waitUntil(() -> {
            for (int row = 0; row < list.adapter.getItemCount(); row++) {
                RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(row);
                if (holder != null && id.equals(list.adapter.alarms.get(row).getID())) {
                    card[0] = ((AlarmAdapter.AlarmViewHolder) holder).cardInclude;
                }
            }
            return card[0] != null;
        });
        card[0].performClick();
        return screen;
    }

    private JsonObject call(String method, String path, String token, String body) throws Exception {
        URL url = new URL("https://" + backend.getAddress() + ":" + backend.getPort() + "/" + path);
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestProperty("Department", BJORKEN);
        }
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Runs the main looper, delivering this phone's pushes, until the condition holds (20 s at
     * most).
     */
    public void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 20);
    }

    /**
     * The same with a longer or shorter wait, for what the app does only after its own delays.
     */
    public void waitUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            deliverPushes();
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The time comes for the reminder the app set in AlarmManager for this receiver; returns the
     * message the app then shows.
     */
    public String remind(Class<?> receiver) {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm[] next = new ShadowAlarmManager.ScheduledAlarm[1];
        waitUntil(() -> (next[0] = alarms.getScheduledAlarms().stream()
                .filter(alarm -> receiver.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().orElse(null)) != null);
        ShadowToast.reset();
        alarms.fireAlarm(next[0]);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return textOf(ShadowToast.getLatestToast().getView());
    }

    /**
     * The texts a view shows, one after the other, separated by spaces.
     */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = textOf(((ViewGroup) view).getChildAt(i));
                text.append(text.length() > 0 && !child.isEmpty() ? " " : "").append(child);
            }
        }
        return text.toString();
    }

    /**
     * The texts a row of the list shows, once the list has that many rows.
     */
    public String rowText(RecyclerView rows, int position) {
        waitUntil(() -> rows.getAdapter().getItemCount() > position);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(row, position);
        return textOf(row.itemView);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        AppWork.end();
        backend.close();
    }
}
