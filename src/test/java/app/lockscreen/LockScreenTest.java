package app.lockscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * Job 11: a screen left longer than the server's key lock timeout is locked when the user comes
 * back, until the password is given again.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void theStartScreenLocksAfterTheTimeoutUntilThePasswordIsGiven() throws Exception {
        try (CareHomeApp app = new CareHomeApp()) {
            app.backend.setLoginSetting("keyLockTimeout", 1);
            app.logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
            Intent started;
            do {
                started = shadowOf(app.application).getNextStartedActivity();
            } while (!MainActivity.class.getName().equals(started.getComponent().getClassName()));
            ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, started).setup();

            start.pause();
            Thread.sleep(1500);
            start.resume();
            CareHomeApp.waitUntil(() -> start.get().getFragmentManager().findFragmentByTag(LockScreenDialog.class.toString()) != null);

            Dialog lock = ((DialogFragment) start.get().getFragmentManager()
                    .findFragmentByTag(LockScreenDialog.class.toString())).getDialog();
            assertTrue(lock.isShowing());
            ((EditText) lock.findViewById(R.id.password)).setText(CareHomeApp.ERIK_PASSWORD);
            lock.findViewById(R.id.login).performClick();
            CareHomeApp.waitUntil(() -> !lock.isShowing());
        }
    }
}
