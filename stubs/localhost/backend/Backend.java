// Stand-in for the app's backend server (the planning server "TES" and the alarm server "DM80"),
// which can't be had here. It answers every call of the app's REST interface
// (se.dravavia.tesapp.tesrest.tes.TesService) over HTTPS on 127.0.0.1, with in-memory state seeded
// from carehome.json beside this file, and hands its pushes to a sink the caller sets, for the
// caller to deliver to the app as Firebase would. Its key store (backend.p12, password "backend")
// holds a self-signed key for localhost and 127.0.0.1; backend-trust.p12 is the trust store for a
// JVM that talks to it.
package localhost.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import localhost.camera.RtspCameraServer;

/**
 * The backend: start it on a port (0: any free one), point the app at {@link #getAddress()} and
 * {@link #getPort()}, and set a {@link PushSink} to receive what it pushes.
 */
public class Backend implements Closeable {

    /**
     * A push to one device: the push token the app registered, the user, and the data entries
     * (the "message" entry names the push: Alarms, RevokeAlarm, ChatMassage, ...).
     */
    public static final class Push {
        public final String token;
        public final String personnelId;
        public final Map<String, String> data;

        Push(String token, String personnelId, Map<String, String> data) {
            this.token = token;
            this.personnelId = personnelId;
            this.data = Collections.unmodifiableMap(data);
        }

        @Override
        public String toString() {
            return "push to " + personnelId + " (" + token + "): " + data;
        }
    }

    /**
     * Receives the pushes, one at a time, on the backend's push thread.
     */
    public interface PushSink {
        void push(Push push);
    }

    private static final String KEY_STORE_PASSWORD = "backend";

    private final CareHome home;
    private final SSLContext sslContext;
    private final Router router = new Router();
    private final ExecutorService pushThread = Executors.newSingleThreadExecutor(daemon("backend-push"));
    private final ScheduledExecutorService keepAlive = Executors.newSingleThreadScheduledExecutor(daemon("backend-keepalive"));
    private volatile PushSink pushSink = push -> System.out.println("Backend: " + push);
    private HttpsServer server;
    private RtspCameraServer camera;
    private int port;
    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The care home of carehome.json and the key of backend.p12, both in the folder the system
     * property backend.dir names (default: stubs/localhost/backend of the working directory).
     */
    public Backend() throws IOException {
        this(new File(folder(), "carehome.json"), new File(folder(), "backend.p12"));
    }

    public Backend(File dataFile, File keyStore) throws IOException {
        home = new CareHome(dataFile);
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEY_STORE_PASSWORD.toCharArray());
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException("Can't use the key store " + keyStore, e);
        }
        new SessionRoutes(home).addTo(router);
        new AlarmRoutes(home).addTo(router);
        new PersonRoutes(home).addTo(router);
        new StaffRoutes(home).addTo(router);
        new PlanningRoutes(home).addTo(router);
        new WorkRoutes(home).addTo(router);
    }

    /**
     * Listens on 127.0.0.1 at the port (0: any free port). The server asks every logged-in device
     * for a keep-alive at the interval it gives at login. The residents' camera streams from a
     * free port of its own.
     */
    public Backend start(int port) throws IOException {
        listen(port);
        camera = new RtspCameraServer(0);
        home.cameraPort = camera.getPort();
        int interval = home.data.server.loginSettings.get("keepAliveInterval").getAsInt();
        keepAlive.scheduleAtFixedRate(this::requestKeepAlive, interval, interval, TimeUnit.SECONDS);
        return this;
    }

    private void listen(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(daemon("backend-http")));
        server.start();
        this.port = server.getAddress().getPort();
    }

    /**
     * The server drops off the network (its connections are refused) until {@link #restore()}.
     */
    public void cut() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    /**
     * The server is reachable again at the same address and port, with the state it had.
     */
    public void restore() throws IOException {
        listen(port);
    }

    public String getAddress() {
        return "127.0.0.1";
    }

    public int getPort() {
        return port;
    }

    public void setPushSink(PushSink sink) {
        pushSink = sink;
    }

    /**
     * Writes the app's pre-configuration file (tes_app_config.properties, which LoginActivity reads
     * from external storage when the user taps Start) into the folder, pointing the app here.
     */
    public File writeAppConfig(File folder, String phoneNumber, String phoneName) throws IOException {
        Properties properties = new Properties();
        properties.setProperty("address", getAddress());
        properties.setProperty("port", Integer.toString(getPort()));
        properties.setProperty("phoneNbr", phoneNumber);
        properties.setProperty("phoneName", phoneName);
        File file = new File(folder, "tes_app_config.properties");
        try (Writer out = new FileWriter(file, StandardCharsets.ISO_8859_1)) {
            properties.store(out, "Backend stand-in on " + getAddress() + ":" + getPort());
        }
        return file;
    }

    // What happens at the care home, outside the app

    /**
     * A resident's alarm goes off (the alarm device with this code): the staff who receive alarms
     * from the resident's department get the push "Alarms". Returns the alarm's id.
     */
    public String raiseAlarm(String alarmCode) {
        synchronized (home) {
            String id = AlarmRoutes.raise(home, alarmCode);
            flushPushes();
            return id;
        }
    }

    /**
     * The planner adds a visit at the resident to the performer's schedule for today. Returns its
     * id.
     */
    public String planVisit(String personId, String performerId, String name, Date start) {
        synchronized (home) {
            CareHome.Visit visit = new CareHome.Visit();
            visit.id = "V-" + (9001 + home.data.visits.size());
            visit.name = name;
            visit.department = home.person(personId).department;
            visit.performer = performerId;
            visit.personIds.add(personId);
            visit.duration = 30;
            visit.travelMode = "Walk";
            visit.plannedStart = start;
            home.data.visits.add(visit);
            return visit.id;
        }
    }

    /**
     * An administrator turns an alarm server feature on or off: later logins get the new list, and
     * every logged-in device gets the push "Feature".
     */
    public void setFeature(String feature, boolean enabled) {
        synchronized (home) {
            List<String> features = home.data.server.dm80Features;
            features.remove(feature);
            if (enabled) {
                features.add(feature);
            }
            for (CareHome.Session session : home.sessions) {
                home.push(session, CareHome.pushData("Feature",
                        "features", "{\"" + feature + "\":\"" + enabled + "\"}"));
            }
            flushPushes();
        }
    }

    /**
     * An administrator's push to the devices of one user (ShowDialog, Send_Ping, Enable_Log ...).
     */
    public void sendPush(String personnelId, Map<String, String> data) {
        synchronized (home) {
            home.push(home.knownStaff(personnelId), data);
            flushPushes();
        }
    }

    /**
     * A manager writes a message to the staff of a department (no push: the app polls for them).
     */
    public void postMessage(String guid, String departmentGuid, String subject, String body) {
        synchronized (home) {
            CareHome.Message message = new CareHome.Message();
            message.guid = guid;
            message.department = departmentGuid;
            message.from = "Enhetschef Birgitta Ahl";
            message.subject = subject;
            message.body = body;
            message.date = new java.util.Date();
            home.data.messages.add(message);
        }
    }

    /**
     * An administrator sets the keep-alive interval in seconds that later logins get.
     */
    public void setKeepAliveInterval(int seconds) {
        synchronized (home) {
            home.data.server.loginSettings.addProperty("keepAliveInterval", seconds);
        }
    }

    /**
     * Asks every logged-in device for a keep-alive (the push "KeepAliveRequest").
     */
    public void requestKeepAlive() {
        synchronized (home) {
            for (CareHome.Session session : home.sessions) {
                home.push(session, CareHome.pushData("KeepAliveRequest"));
            }
            flushPushes();
        }
    }

    /**
     * Whether a device of the user has given its push token, so that pushes reach the user.
     */
    public boolean reachesByPush(String personnelId) {
        synchronized (home) {
            return home.sessionsOf(home.knownStaff(personnelId)).stream().anyMatch(session -> session.fcmToken != null);
        }
    }

    /**
     * The alarm's status on the server (Unhandled, Accepted, CallFinished, Completed ...), and whom
     * it is forwarded to.
     */
    public String alarmStatus(String alarmId) {
        synchronized (home) {
            CareHome.Alarm alarm = home.alarm(alarmId);
            return alarm.status + (alarm.forwardedTo != null ? " to " + alarm.forwardedTo : "");
        }
    }

    /**
     * The presences the server has at the resident, in the order started: each its id, then
     * "paused" or "ended" with the reason given at its end.
     */
    public List<String> presencesAt(String personId) {
        synchronized (home) {
            return home.presences.stream().filter(presence -> personId.equals(presence.personId))
                    .map(presence -> presence.id + (presence.paused ? " paused" : "")
                            + (presence.end != null ? " ended " + presence.reason : ""))
                    .collect(java.util.stream.Collectors.toList());
        }
    }

    /**
     * How many assistance (LSS) shifts the server has of the user.
     */
    public int lssShiftsOf(String personnelId) {
        synchronized (home) {
            return (int) home.lssShifts.stream().filter(shift -> shift.personnelId.equals(personnelId)).count();
        }
    }

    /**
     * How many of the user's assistance (LSS) shifts the server has ended.
     */
    public int endedLssShiftsOf(String personnelId) {
        synchronized (home) {
            return (int) home.lssShifts.stream().filter(shift -> shift.personnelId.equals(personnelId) && shift.stop != null).count();
        }
    }

    /**
     * The user's work shifts as the server has them stamped, in order: each one's start, then its
     * stop once it has one.
     */
    public List<Date> workTimesOf(String personnelId) {
        synchronized (home) {
            return home.data.workShifts.stream().filter(shift -> shift.performer.equals(personnelId) && shift.stampedStart != null)
                    .flatMap(shift -> java.util.stream.Stream.of(shift.stampedStart, shift.stampedStop))
                    .filter(java.util.Objects::nonNull).collect(java.util.stream.Collectors.toList());
        }
    }

    /**
     * The user's activities that have started, by id: each one's start and stop (null while it
     * goes on).
     */
    public Map<String, List<Date>> activitiesOf(String personnelId) {
        synchronized (home) {
            return home.data.activities.stream().filter(activity -> activity.performer.equals(personnelId) && activity.started != null)
                    .collect(java.util.stream.Collectors.toMap(activity -> activity.id,
                            activity -> java.util.Arrays.asList(activity.started, activity.ended)));
        }
    }

    /**
     * How many relay messages left at the resident no one has acknowledged yet.
     */
    public int unacknowledgedRelays(String personId) {
        synchronized (home) {
            return (int) home.data.relays.stream().filter(relay -> relay.personId.equals(personId) && !relay.acknowledged).count();
        }
    }

    /**
     * The resident's tags as the server has them: the primary tag, then the secondary one.
     */
    public String[] tagsOf(String personId) {
        synchronized (home) {
            CareHome.Person person = home.person(personId);
            return new String[] {person.rfid, person.rfid2};
        }
    }

    /**
     * The event codes a lock has reported, in order (0 unlocked, 1 locked, ...), or null for a
     * lock the server does not know.
     */
    public List<Integer> lockEventsOf(String deviceAddress) {
        synchronized (home) {
            CareHome.Lock lock = home.lock(deviceAddress);
            return lock == null ? null : lock.events.stream().map(event -> event.get("eventCode").getAsInt()).collect(java.util.stream.Collectors.toList());
        }
    }

    /**
     * Whether the user's alarms sound, as the server keeps it for the user's phones.
     */
    public boolean alarmSignalOf(String personnelId) {
        synchronized (home) {
            return home.knownStaff(personnelId).alarmSignal;
        }
    }

    /**
     * The firmware version the server has for a lock, or null for a lock it does not know.
     */
    public String lockFirmwareOf(String deviceAddress) {
        synchronized (home) {
            CareHome.Lock lock = home.lock(deviceAddress);
            return lock == null ? null : lock.firmwareVersion;
        }
    }

    /**
     * A visit's status on the server (Planned, Started, Done ...) and how its start and stop were
     * verified, e.g. "PartiallyDone Lock Lock", or null for a visit the server does not know.
     */
    public String visitStateOf(String visitId) {
        synchronized (home) {
            CareHome.Visit visit = home.visit(visitId);
            return visit == null ? null : visit.status + " " + visit.startVerification + " " + visit.stopVerification;
        }
    }

    /**
     * The residents of a visit as the server has them, or null for a visit it does not know.
     */
    public List<String> visitPersonsOf(String visitId) {
        synchronized (home) {
            CareHome.Visit visit = home.visit(visitId);
            return visit == null ? null : new java.util.ArrayList<>(visit.personIds);
        }
    }

    /**
     * Whether the server has the visit approved (and so locked against changes).
     */
    public boolean isVisitApproved(String visitId) {
        synchronized (home) {
            CareHome.Visit visit = home.visit(visitId);
            return visit != null && visit.approved;
        }
    }

    /**
     * The texts of the notes the server keeps about a resident, oldest first.
     */
    public List<String> notesAbout(String personId) {
        synchronized (home) {
            return home.data.notes.stream().filter(note -> personId.equals(note.personId))
                    .map(note -> note.text).collect(java.util.stream.Collectors.toList());
        }
    }

    /**
     * The alarms a member of staff raised (personal and assistance alarms), each as its type and
     * the place of the nearest beacon, e.g. "StaffSecurity Björken, korridor plan 1".
     */
    public List<String> alarmsRaisedBy(String personnelId) {
        synchronized (home) {
            return home.data.alarms.stream().filter(alarm -> personnelId.equals(alarm.raisedBy))
                    .map(alarm -> alarm.type + " " + alarm.location).collect(java.util.stream.Collectors.toList());
        }
    }

    /**
     * The battery level a beacon last reported, or null.
     */
    public Integer beaconLevelOf(String beaconId) {
        synchronized (home) {
            return home.data.beacons.stream().filter(beacon -> beacon.id.equals(beaconId))
                    .findFirst().map(beacon -> beacon.level).orElse(null);
        }
    }

    /**
     * How many calls of this kind the server has answered, e.g. "GET ping/pushed".
     */
    public int callsTo(String methodAndPath) {
        return calls.getOrDefault(methodAndPath, 0);
    }

    /**
     * Ends the user's sessions on the server side, as when they have been unused too long: the
     * next call with their token is refused with 401.
     */
    public void expireSessions(String personnelId) {
        synchronized (home) {
            home.sessions.removeAll(home.sessionsOf(home.knownStaff(personnelId)));
        }
    }

    /**
     * Whether a phone has registered itself with this number (the login settings' check).
     */
    public boolean isPhoneRegistered(String phoneNumber) {
        synchronized (home) {
            return home.registeredPhones.contains(phoneNumber);
        }
    }

    /**
     * An administrator requires a newer app on Android phones: later logins ask for the update.
     */
    public void requireAndroidAppVersion(String version) {
        synchronized (home) {
            home.data.server.requiredAppVersionAndroid = version;
        }
    }

    /**
     * The care home's logins go through its identity provider's web pages (or no longer do).
     */
    public void setExternalAuth(boolean external) {
        synchronized (home) {
            home.data.server.externalAuth = external;
        }
    }

    /**
     * An administrator changes a login setting (keyLockTimeout, pinCodeEnabled ...): later logins
     * get the new value.
     */
    public void setLoginSetting(String name, int value) {
        synchronized (home) {
            home.data.server.loginSettings.addProperty(name, value);
        }
    }

    @Override
    public void close() {
        keepAlive.shutdownNow();
        if (camera != null) {
            try {
                camera.close();
            } catch (IOException e) {
                // the camera is gone either way
            }
        }
        if (server != null) {
            server.stop(0);
            ((ExecutorService) server.getExecutor()).shutdownNow();
        }
        pushThread.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Call call = new Call(exchange, home);
            calls.merge(call.method + " " + call.path, 1, Integer::sum);
            synchronized (home) {
                Router.Route route = router.find(call.method, call.path, call.params);
                if (route.part != Router.Part.OPEN) {
                    call.session = home.session(call.header("Authorization"));
                    if (route.part == Router.Part.TES && home.dm80Only(call.user())) {
                        throw new Refusal(403, "NoPermissions", "The user has no planning module");
                    }
                }
                try {
                    result = route.handler.handle(call);
                } finally {
                    flushPushes();
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            result = refusal.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = new Refusal(500, "Unknown", String.valueOf(e)).body();
        }
        String contentType = "application/json; charset=utf-8";
        String body;
        if (result instanceof Page) {
            Page page = (Page) result;
            status = page.status;
            contentType = "text/html; charset=utf-8";
            body = page.html;
            if (page.location != null) {
                exchange.getResponseHeaders().set("Location", page.location);
            }
        } else {
            body = Json.GSON.toJson(result);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Hands the pushes a call or an event made to the sink, on the push thread, as a push service
     * delivers them after the server is done.
     */
    private void flushPushes() {
        for (Push push : home.takePushes()) {
            pushThread.execute(() -> pushSink.push(push));
        }
    }

    /**
     * An HTML answer (the external login's pages) or a redirect.
     */
    static final class Page {
        final int status;
        final String html;
        final String location;

        Page(int status, String html, String location) {
            this.status = status;
            this.html = html;
            this.location = location;
        }
    }

    private static File folder() {
        return new File(System.getProperty("backend.dir", "stubs/localhost/backend"));
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    /**
     * Runs the backend alone: {@code Backend [port]} (default 8443). Pushes are printed.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        Backend backend = new Backend().start(port);
        System.out.println("Backend on https://" + backend.getAddress() + ":" + backend.getPort() + "/");
        for (CareHome.Staff staff : backend.home.data.staff) {
            System.out.println("  " + staff.username + " / " + staff.password + "  " + staff.name
                    + (staff.disabled ? " (disabled)" : "") + (staff.external ? " (web login)" : "")
                    + (staff.twoFactor != null ? " (" + staff.twoFactor.type + " " + staff.twoFactor.code + ")" : ""));
        }
        Thread.currentThread().join();
    }
}
