package app.settings;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.activity.base.NfcTap;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * Settings: Erik, who may register tags, picks "Read tag" in the settings and holds a tag
 * to the phone; the dialog shows the tag's id as the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private CareHomeApp app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void readTagShowsTheIdOfTheTagHeldToThePhone() throws IOException {
        NfcTap.phoneHasNfc();
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
        ActivityController<MainActivity> controller = app.started(MainActivity.class);
        MainActivity main = controller.get();
        main.findViewById(R.id.drawer_footer_settings).performClick();
        View[] readTag = new View[1];
        waitUntil(() -> {
            ViewGroup entries = main.findViewById(R.id.settings_entries);
            for (int i = 0; entries != null && i < entries.getChildCount(); i++) {
                if (main.getString(R.string.read_tag).equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                    readTag[0] = entries.getChildAt(i);
                }
            }
            return readTag[0] != null;
        });
        readTag[0].performClick();
        TagReaderFragment[] reader = new TagReaderFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getFragmentManager().getFragments()) {
                if (fragment instanceof TagReaderFragment && fragment.isResumed()) {
                    reader[0] = (TagReaderFragment) fragment;
                }
            }
            return reader[0] != null;
        });

        NfcTap.tap(controller, "04A1B2C3");

        assertEquals(main.getString(R.string.tag_scanned, "04A1B2C3000225"), reader[0].dialog.messageView.getText().toString());
    }
}
