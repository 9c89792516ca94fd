package se.dravavia.tesapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import localhost.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;

/**
 * The start (README): the backend stand-in on 127.0.0.1, its address in the app's pre-configuration
 * file, then TESApp and LoginActivity as Android starts them. The start button reads the file into
 * the login settings, done (with a SIP server typed in) opens the login screen; each screen is printed and written to
 * target/screens/. With -Dlogin=user:password it logs in and shows the start screen too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        try (Backend backend = new Backend().start(Integer.getInteger("port", 0))) {
            backend.writeAppConfig(Environment.getExternalStorageDirectory(), "+46701110002", "Phone 2");
            Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            show(activity, "welcome");
            activity.findViewById(R.id.button_start).performClick();
            show(activity, "login-settings");
            // The file names no SIP server; the user types the backend's, as the settings require one
            ((EditText) activity.findViewById(R.id.sip_server_name)).setText(backend.getAddress());
            activity.findViewById(R.id.done).performClick();
            waitFor(() -> activity.findViewById(R.id.username) != null);
            show(activity, "login");

            String login = System.getProperty("login");
            if (login != null) {
                ((EditText) activity.findViewById(R.id.username)).setText(login.split(":")[0]);
                ((EditText) activity.findViewById(R.id.password)).setText(login.split(":", 2)[1]);
                activity.findViewById(R.id.login).performClick();
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started == null) {
                    show(activity, "login-result");
                } else {
                    show(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class), started).setup().get(), "start-screen");
                }
            }
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + (view instanceof EditText ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
