package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.net.http.SslError;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import me.dm7.barcodescanner.core.BarcodeScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import app.di.appcomponent.AppComponentImpl;
import app.externallogin.HtmlBridge;
import app.login.LoginFragment;
import app.login.LoginSettingsFragment;
import localhost.backend.Backend;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.AppWork;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.barcodereader.BarcodeActivity;
import se.dravavia.tesapp.activities.externallogin.LoginExternallyActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * From LoginActivity against the backend stand-in: the first start with the pre-configuration file;
 * the login settings it fills and checks or a scanned configuration code fills; a login with
 * username and password, a Yubico key held to the phone or the care home's web login page; an
 * expired password changed; a required app update; the login screen's licences and privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"sip.client"})
public class LoginActivityTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start(0);
    }

    @After
    public void stopBackend() {
        // The loads a login starts outlast the test's checks
        AppWork.end();
        backend.close();
    }

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        T value;
        while ((value = result.get()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

    private static Fragment shownFragment(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The first start: the welcome screen's Start opens the login settings. */
    private LoginActivity startOnTheWelcomeScreen() throws Exception {
        backend.writeAppConfig(Environment.getExternalStorageDirectory(), "46701110001", "Phone 1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shownFragment(activity).getView().findViewById(R.id.button_start).performClick();
        shownFragment(activity);
        return activity;
    }

    /** The login screen of a phone whose settings point at the backend. */
    private ActivityController<LoginActivity> loginScreen() {
        ApplicationSettings settings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
        settings.setConnectionSettings("Phone 1", "46701110001", backend.getAddress(), backend.getPort(),
                Connection.Transport.DEFAULT, "", 10000, Connection.Transport.DEFAULT, backend.getAddress(), "", false, false);
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    private static void logIn(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void startOnTheWelcomeScreenOpensLoginSettingsFilledFromThePreconfiguration() throws Exception {
        LoginActivity activity = startOnTheWelcomeScreen();

        Fragment settings = shownFragment(activity);
        assertTrue(String.valueOf(settings), settings instanceof LoginSettingsFragment);
        assertEquals(backend.getAddress(), ((EditText) settings.getView().findViewById(R.id.primary_address)).getText().toString());
        assertEquals(String.valueOf(backend.getPort()), ((EditText) settings.getView().findViewById(R.id.primary_port)).getText().toString());
        assertEquals("46701110001", ((EditText) settings.getView().findViewById(R.id.phone_nbr)).getText().toString());
    }

    @Test
    public void doneOnTheLoginSettingsRegistersThePhoneAndOpensTheLoginScreen() throws Exception {
        LoginActivity activity = startOnTheWelcomeScreen();
        ((EditText) activity.findViewById(R.id.sip_server_name)).setText(backend.getAddress());

        activity.findViewById(R.id.done).performClick();

        await(() -> shownFragment(activity) instanceof LoginFragment ? true : null);
        await(() -> backend.isPhoneRegistered("46701110001") ? true : null);
    }

    @Test
    public void loginWithUsernameAndPasswordOpensTheStartScreenOfTheUsersDepartment() throws Exception {
        LoginActivity activity = loginScreen().get();
        Fragment login = shownFragment(activity);
        assertTrue(String.valueOf(login), login instanceof LoginFragment);

        logIn(activity, "erik", "erik123");

        Intent start = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(start.getComponent());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void aRequiredNewerAppIsOfferedFromTheStore() throws Exception {
        backend.requireAndroidAppVersion("6.1.0");
        LoginActivity activity = loginScreen().get();

        logIn(activity, "erik", "erik123");

        Dialog update = await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.primary) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals(activity.getString(R.string.application_update_mandatory),
                ((TextView) update.findViewById(R.id.message)).getText().toString());
        update.findViewById(R.id.primary).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=se.dravavia.accentsmart", store.getDataString());
    }

    @Test
    public void theLoginScreensMenuShowsTheLicencesAndOpensThePrivacyPolicy() {
        LoginActivity activity = loginScreen().get();
        assertTrue(activity.getSupportActionBar().isShowing());

        shadowOf(activity).clickMenuItem(R.id.licenses);
        assertEquals(activity.getString(R.string.licenses),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.provider.example/privacy-policy", policy.getDataString());
    }

    @Test
    public void anExpiredPasswordIsChangedThenTheNewOneLogsIn() throws Exception {
        LoginActivity activity = loginScreen().get();
        logIn(activity, "johan", "johan123");
        Dialog expired = await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.primary) != null ? ShadowDialog.getLatestDialog() : null);

        expired.findViewById(R.id.primary).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_old_pass)).setText("johan123");
        ((EditText) change.findViewById(R.id.et_new_pass)).setText("johan456");
        ((EditText) change.findViewById(R.id.et_conf_pass)).setText("johan456");
        change.findViewById(R.id.btn_change_pass).performClick();
        await(() -> change.isFinishing() ? true : null);

        logIn(activity, "johan", "johan456");
        Intent start = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void aYubicoKeyHeldToThePhoneIsTheSecondFactor() throws Exception {
        ActivityController<LoginActivity> controller = loginScreen();
        LoginActivity activity = controller.get();
        logIn(activity, "nattlarm", "natt123");
        TextView factor = activity.findViewById(R.id.twofac_label);
        await(() -> factor.getVisibility() == View.VISIBLE ? true : null);

        // The key's one-time password, as the tag's NDEF record gives it
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED,
                Uri.parse("https://my.yubico.com/yk/#ccccccbtrjlecbdefghijklnrtuvcbdefghijklnrtuv")));
        activity.findViewById(R.id.login).performClick();

        Intent start = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(AlarmActivity.class.getName(), start.getComponent().getClassName());
    }

    /**
     * What the web view does with a page: fetches it (following redirects) and returns its address
     * and text.
     */
    private String[] browse(String path, String form) throws Exception {
        HttpsURLConnection page = (HttpsURLConnection) new URL("https://" + backend.getAddress() + ":"
                + backend.getPort() + path).openConnection();
        if (form != null) {
            page.setDoOutput(true);
            page.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = page.getInputStream()) {
            return new String[] {page.getURL().toString(), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    @Test
    public void theWebLoginAsksAboutThePagesCertificateThenLogsInFromThePage() throws Exception {
        backend.setExternalAuth(true);
        LoginActivity activity = startOnTheWelcomeScreen();
        ((EditText) activity.findViewById(R.id.sip_server_name)).setText(backend.getAddress());
        activity.findViewById(R.id.done).performClick();
        await(() -> activity.findViewById(R.id.username));
        ((EditText) activity.findViewById(R.id.username)).setText("sara");
        activity.findViewById(R.id.login).performClick();
        Intent web = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<LoginExternallyActivity> external = Robolectric.buildActivity(LoginExternallyActivity.class, web).setup();
        WebView webView = external.get().findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The login page's certificate is one the phone does not know: the user is asked
        boolean[] proceeded = {false};
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            trust.load(in, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        }
        X509Certificate certificate = (X509Certificate) trust.getCertificate(trust.aliases().nextElement());
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://" + backend.getAddress() + "/prelogin"));
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        assertTrue(proceeded[0]);

        // Sara logs in on the identity provider's page, which ends on the login's answer
        String[] form = browse("/prelogin", "UserName=sara&DeviceId=ANDROID&PhoneNumber=46701110001");
        String[] answer = browse("/idp/login", "user=sara&phone=46701110001&password=sara123");
        assertTrue(form[1], answer[0].contains("/samlok"));
        client.onPageFinished(webView, answer[0]);
        ((HtmlBridge) shadowOf(webView).getJavascriptInterface("HtmlViewer")).getHtml(answer[1]);
        assertTrue(external.get().isFinishing());

        shadowOf(activity).receiveResult(web, shadowOf(external.get()).getResultCode(), shadowOf(external.get()).getResultIntent());
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
    }

    /** A camera preview frame (NV21) that shows the QR code of the text. */
    private static byte[] qrFrame(String text, Camera.Size size) throws Exception {
        int side = Math.min(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = x < side && y < side && code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    @Test
    public void aScannedConfigurationCodeFillsTheLoginSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        LoginActivity activity = startOnTheWelcomeScreen();
        assertTrue(activity.getSupportActionBar().isShowing());

        shadowOf(activity).clickMenuItem(R.id.qrscan);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class, scan).setup().get();
        // The code in front of the camera
        Field opened = BarcodeScannerView.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = await(() -> {
            try {
                return (Camera) opened.get(scanner.scannerView);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(camera).invokePreviewCallback(qrFrame("address=10.20.30.40\nport=9443\nphoneNbr=46701110009",
                camera.getParameters().getPreviewSize()));
        await(() -> scanner.isFinishing() ? true : null);

        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        View settings = shownFragment(activity).getView();
        assertEquals("10.20.30.40", ((EditText) settings.findViewById(R.id.primary_address)).getText().toString());
        assertEquals("9443", ((EditText) settings.findViewById(R.id.primary_port)).getText().toString());
        assertEquals("46701110009", ((EditText) settings.findViewById(R.id.phone_nbr)).getText().toString());
    }
}
