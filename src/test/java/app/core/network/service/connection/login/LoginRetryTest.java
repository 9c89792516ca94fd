package app.core.network.service.connection.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

/**
 * The login's retry rule as ServerHandler runs it: a failing server is asked again after a pause,
 * while a refusal ends the login at once with the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TESApp joins the build with the app shell
public class LoginRetryTest {

    private static final String LOGIN_OK = "{\"status\":\"OK\",\"authorization\":\"tok-1\","
            + "\"personnelID\":\"p-7\",\"personnelName\":\"Anna\",\"dm80uuid\":\"dm80-1\","
            + "\"dm80Only\":false,\"keepAliveInterval\":20,\"departments\":[]}";

    private MockWebServer mServer;
    private final List<MockResponse> mAnswers = new CopyOnWriteArrayList<>();
    private final List<RecordedRequest> mLogins = new CopyOnWriteArrayList<>();
    private ServerHandler mServerHandler;

    @Before
    public void setUp() throws Exception {
        Dm80UuidPersister.init(RuntimeEnvironment.getApplication().getFilesDir().getPath());
        String host = InetAddress.getByName("localhost").getCanonicalHostName();
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName(host)
                .addSubjectAlternativeName("localhost")
                .build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("server", certificate.certificate());
        File trustFile = File.createTempFile("server", ".p12");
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
                if (!request.getPath().startsWith("/login")) {
                    return new MockResponse().setResponseCode(404);
                }
                mLogins.add(request);
                return mAnswers.size() > 1 ? mAnswers.remove(0) : mAnswers.get(0);
            }
        });
        mServer.start();
        mServerHandler = new ServerHandler(RuntimeEnvironment.getApplication(), "TESApp/6.0.1");
    }

    @After
    public void tearDown() throws Exception {
        mServerHandler.finalCleanUp();
        mServer.shutdown();
    }

    @Test
    public void loginIsAskedAgainWhenTheServerFails() {
        answer(json(503, "{}"), json(200, LOGIN_OK));

        LoginReceivedData received = login();

        assertEquals("p-7", received.personnelID);
        assertEquals(2, mLogins.size());
    }

    @Test
    public void refusedLoginEndsAtOnceWithTheServersReason() throws Exception {
        answer(json(403, "{\"name\":\"OutdatedVersion\",\"statusCode\":403,"
                + "\"message\":\"The app must be updated\",\"details\":{\"requiredVersion\":\"6.1.0\"}}"),
                json(200, LOGIN_OK));

        Throwable error = loginError();

        assertTrue(error.toString(), error instanceof ApiError);
        ApiError apiError = (ApiError) error;
        assertEquals("OutdatedVersion", apiError.name);
        assertEquals("6.1.0", ((LoginError) apiError.getDetails()).requiredVersion);
        // A retry would come after five seconds.
        Thread.sleep(6000);
        assertEquals(1, mLogins.size());
    }

    private void answer(MockResponse... responses) {
        mAnswers.addAll(Arrays.asList(responses));
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(body);
    }

    private List<ConnectionConfiguration> configurations() {
        return Collections.singletonList(new ConnectionConfiguration(
                mServer.getHostName() + ":" + mServer.getPort() + "/", "TESApp/6.0.1",
                Connection.Transport.DEFAULT, false));
    }

    private LoginSentData loginData() {
        LoginSentData loginData = new LoginSentData();
        loginData.username = "anna";
        loginData.password = "secret";
        return loginData;
    }

    private LoginReceivedData login() {
        return mServerHandler.login(configurations(), loginData(), false).blockingGet();
    }

    private Throwable loginError() {
        try {
            login();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("the login succeeded");
    }
}
