package se.dravavia.tesapp.tesrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.AppWork;
import se.dravavia.tesapp.tesrest.actionhandler.ActionData;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmAckAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartVisitAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

/**
 * The REST layer as the app drives it: ServerHandler, its connections and the action queue,
 * against a local HTTPS server that answers like the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TESApp joins the build with the app shell
public class ServerHandlerTest {

    private static final String LOGIN_OK = "{\"status\":\"OK\",\"authorization\":\"tok-1\","
            + "\"personnelID\":\"p-7\",\"personnelName\":\"Anna\",\"dm80uuid\":\"dm80-1\","
            + "\"dm80Only\":false,\"keepAliveInterval\":20,\"departments\":[]}";

    private MockWebServer mServer;
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();
    private final Map<String, List<MockResponse>> mScript = new LinkedHashMap<>();
    private ServerHandler mServerHandler;
    private Context mContext;
    private Disposable mExecutor;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        Dm80UuidPersister.init(mContext.getFilesDir().getPath());

        // The server's key is self-signed; the JVM trusts it through its trust store, as a device
        // would trust the backend's certificate.
        String host = InetAddress.getByName("localhost").getCanonicalHostName();
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName(host)
                .addSubjectAlternativeName("localhost")
                .build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("backend", certificate.certificate());
        File trustFile = File.createTempFile("backend", ".p12");
        trustFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trustStore.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        mServer = new MockWebServer();
        mServer.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build()
                .sslSocketFactory(), false);
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                String key = request.getMethod() + " " + request.getPath().split("\\?")[0];
                List<MockResponse> answers = mScript.get(key);
                if (answers == null || answers.isEmpty()) {
                    return new MockResponse().setResponseCode(404);
                }
                return answers.size() > 1 ? answers.remove(0) : answers.get(0);
            }
        });
        mServer.start();
        answer("POST /login", json(200, LOGIN_OK));

        mServerHandler = new ServerHandler(mContext, "TESApp/6.0.1");
    }

    @After
    public void tearDown() throws Exception {
        if (mExecutor != null) {
            mExecutor.dispose();
        }
        mServerHandler.finalCleanUp();
        AppWork.end();
        mServer.shutdown();
    }

    @Test
    public void loginLogsTheConnectionInAndActionsCarryTheSessionToken() throws Exception {
        LoginReceivedData received = login();

        assertEquals("p-7", received.personnelID);
        RecordedRequest loginRequest = request("POST /login");
        assertTrue(loginRequest.getBody().readUtf8().contains("\"username\":\"anna\""));
        assertEquals("TESApp/6.0.1", loginRequest.getHeader("User-Agent"));
        ConnectionState state = mServerHandler.getDataForAllConnections().get(0);
        assertTrue(state instanceof LoggedIn);
        assertEquals("dm80-1", ((LoggedIn) state).getDM80Uuid());

        answer("POST /visits/start", json(200, "{}"));
        startExecutor(new MemoryPersister(), status -> { });
        mServerHandler.addAction(startVisit("v-1"), "dep-1", false).blockingFirst();

        RecordedRequest visit = request("POST /visits/start");
        assertEquals("Bearer tok-1", visit.getHeader("Authorization"));
        assertEquals("dep-1", visit.getHeader("Department"));
        assertTrue(visit.getBody().readUtf8().contains("\"id\":\"v-1\""));
    }

    @Test
    public void actionThatFailsIsKeptAndRetriedThroughTheQueue() throws Exception {
        login();
        answer("POST /visits/start", json(404, "{}"), json(200, "{}"));
        MemoryPersister persister = new MemoryPersister();
        startExecutor(persister, status -> { });

        StartVisitAction action = startVisit("v-2");
        mServerHandler.addAction(action, "dep-1", false);
        await(() -> persister.failed.contains(action.getId()));
        assertEquals(1, count("POST /visits/start"));

        // Reconnecting restores the failed actions; they go out again after a few seconds.
        mServerHandler.restoreFailed();
        await(() -> persister.stored.isEmpty());
        assertEquals(2, count("POST /visits/start"));
    }

    @Test
    public void persistedActionIsRestoredAndSentInTheNextSession() throws Exception {
        // An acknowledge stored by an earlier session that never reached the server.
        AlarmAckAction stored = new AlarmAckAction();
        stored.setAlarmAckData("alarm-9", new AlarmStatusSentData("p-7", "+4670", new Date(), "Anna"), "dm80-1");
        MemoryPersister persister = new MemoryPersister();
        persister.addAction(stored);

        login();
        answer("POST /alarms/alarm-9/ack", json(200, "{}"));
        startExecutor(persister, status -> { });

        await(() -> persister.stored.isEmpty());
        RecordedRequest ack = request("POST /alarms/alarm-9/ack");
        String body = ack.getBody().readUtf8();
        assertTrue(body.contains("\"personnelId\":\"p-7\""));
        // The alarm id and the alarm server's uuid are kept with the action, not sent in its body.
        assertFalse(body.contains("alarm-9"));
        assertFalse(body.contains("dm80-1"));
    }

    @Test
    public void connectionIsReportedLostWhenThePrimaryServerStopsAnswering() throws Exception {
        login();
        List<Boolean> reported = new CopyOnWriteArrayList<>();
        startExecutor(new MemoryPersister(), reported::add);

        mServer.shutdown();
        for (int i = 0; i < 3; i++) {
            mServerHandler.pingV2AllDm80s().subscribe(result -> { }, error -> { });
        }

        await(() -> reported.contains(false));
    }

    private LoginReceivedData login() {
        List<ConnectionConfiguration> configurations = Collections.singletonList(new ConnectionConfiguration(
                mServer.getHostName() + ":" + mServer.getPort() + "/", "TESApp/6.0.1",
                Connection.Transport.DEFAULT, false));
        LoginSentData loginData = new LoginSentData();
        loginData.username = "anna";
        loginData.password = "secret";
        LoginReceivedData received = mServerHandler.login(configurations, loginData, false)
                .blockingGet();
        assertNotNull(received);
        return received;
    }

    private void startExecutor(MemoryPersister persister, AlarmConnectionMonitor.ConnectionListener listener)
            throws InterruptedException {
        mExecutor = mServerHandler.executor(personnelId -> persister, listener).subscribe(item -> { }, error -> { });
        // The queue takes actions once it has read the stored ones.
        assertTrue(persister.opened.await(10, TimeUnit.SECONDS));
    }

    private static StartVisitAction startVisit(String id) {
        StartVisitAction action = new StartVisitAction();
        action.setStartVisitSentData(new StartVisitSentData(id, "Morning visit",
                Collections.singletonList("person-1"), new ArrayList<>(), new Date(), "Manual"));
        return action;
    }

    private void answer(String key, MockResponse... responses) {
        List<MockResponse> list = new ArrayList<>();
        Collections.addAll(list, responses);
        mScript.put(key, list);
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(body);
    }

    private int count(String key) {
        int n = 0;
        for (RecordedRequest request : mRequests) {
            if (key.equals(request.getMethod() + " " + request.getPath().split("\\?")[0])) {
                n++;
            }
        }
        return n;
    }

    private RecordedRequest request(String key) throws InterruptedException {
        await(() -> count(key) > 0);
        for (RecordedRequest request : mRequests) {
            if (key.equals(request.getMethod() + " " + request.getPath().split("\\?")[0])) {
                return request;
            }
        }
        throw new AssertionError(key);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /**
     * Keeps actions as the app's store does: serialized with writeToData, rebuilt with readFromData.
     */
    private static class MemoryPersister implements ActionPersister {
        final Map<String, MemoryActionData> stored = Collections.synchronizedMap(new LinkedHashMap<>());
        final List<String> failed = new CopyOnWriteArrayList<>();
        final CountDownLatch opened = new CountDownLatch(1);

        @Override
        public List<PersistableAction> getPersistedActions() {
            List<PersistableAction> actions = new ArrayList<>();
            for (Map.Entry<String, MemoryActionData> entry : new ArrayList<>(stored.entrySet())) {
                if (!failed.contains(entry.getKey())) {
                    actions.add(restore(entry.getKey(), entry.getValue()));
                }
            }
            opened.countDown();
            return actions;
        }

        @Override
        public void addAction(PersistableAction action) {
            MemoryActionData data = new MemoryActionData();
            action.writeToData(data);
            stored.put(action.getId(), data);
        }

        @Override
        public void removeAction(String id) {
            stored.remove(id);
            failed.remove(id);
        }

        @Override
        public void failedAction(String id) {
            failed.add(id);
        }

        @Override
        public List<PersistableAction> restoreFailedActions() {
            List<PersistableAction> actions = new ArrayList<>();
            for (String id : failed) {
                actions.add(restore(id, stored.get(id)));
            }
            failed.clear();
            return actions;
        }

        private static PersistableAction restore(String id, MemoryActionData data) {
            try {
                PersistableAction action = (PersistableAction) Class.forName(data.getClassName())
                        .getDeclaredConstructor().newInstance();
                action.readFromData(data);
                action.setId(id);
                return action;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static class MemoryActionData implements ActionData {
        private String mData;
        private String mClassName;
        private String mDepartmentGuid;

        @Override
        public String getData() {
            return mData;
        }

        @Override
        public void setData(String data) {
            mData = data;
        }

        @Override
        public String getClassName() {
            return mClassName;
        }

        @Override
        public void setClassName(String className) {
            mClassName = className;
        }

        @Override
        public String getDepartmentGuid() {
            return mDepartmentGuid;
        }

        @Override
        public void setDepartmentGuid(String departmentGuid) {
            mDepartmentGuid = departmentGuid;
        }
    }
}
