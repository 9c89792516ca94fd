package se.dravavia.tesapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.dravavia.accentsmart.R;

/**
 * Job 76, ShowDialog: the server's message to the user is shown in a dialog over whatever is on
 * screen (AppGcmListenerService starts this activity with the push's title and text), and OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void theServersMessageIsShownAndOkClosesIt() {
        Intent push = new Intent().putExtra("tilte", "Fire drill").putExtra("message", "Gather at the main entrance");
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, push).setup();

        // The message dialog (the app's services may show others over the start)
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown.findViewById(R.id.message) != null).reduce((first, last) -> last).get();
        assertTrue(dialog.isShowing());
        assertEquals("Fire drill", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Gather at the main entrance", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        dialog.findViewById(R.id.primary).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aPushWithNothingToShowShowsNothing() {
        ActivityController<DialogActivity> controller =
                Robolectric.buildActivity(DialogActivity.class, new Intent()).setup();
        assertTrue(controller.get().isFinishing());
    }
}
