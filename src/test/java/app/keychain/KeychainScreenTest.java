package app.keychain;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lock.NearbyLocks;
import app.ui.visit.CareHomeApp;
import device.lock.GearLockDevice;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * The keychain and lock history: Erik searches the locks near him from the action
 * bar; Elsa's balcony door (a GearLock) is found, and its unlock button opens it and reports the
 * event to the server; the lock history the drawer opens then lists the unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class KeychainScreenTest {
    private CareHomeApp app;
    private NearbyLocks nearby;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
        nearby = new NearbyLocks();
    }

    @After
    public void tearDown() {
        nearby.close();
        app.close();
    }

    @Test
    public void searchFindsTheGearLockItsUnlockButtonOpensItAndTheHistoryListsIt() {
        // The Mini's key in the seed: a header, a line break and the key in hex
        GearLockDevice balcony = nearby.gearLock("C4:4F:33:12:0C:07", new byte[]{0x5a, 0x1c, (byte) 0x9f, 0x3e, 0x7b, 0x2d, 0x4a, 0x60});
        // The locks are synced after the persons
        waitUntil(() -> app.dataManager().getPerson(CareHomeApp.GUSTAV).getLocks().size() > 0);
        MainActivity main = app.started(MainActivity.class).get();

        shadowOf(main).clickMenuItem(R.id.search_lock);

        KeychainSearchFragment[] keychain = new KeychainSearchFragment[1];
        View[] row = new View[1];
        waitUntil(() -> {
            keychain[0] = (KeychainSearchFragment) main.getFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof KeychainSearchFragment).findFirst().orElse(null);
            if (keychain[0] == null) {
                return false;
            }
            ScannedLockAdapter found = keychain[0].adapter;
            for (int i = 0; i < found.getCount(); i++) {
                View view = found.getView(i, null, null);
                if ("Balkongdörr".contentEquals(((TextView) view.findViewById(R.id.description)).getText())) {
                    row[0] = view;
                }
            }
            return row[0] != null;
        });
        assertEquals(View.VISIBLE, row[0].findViewById(R.id.unlock).getVisibility());
        row[0].findViewById(R.id.unlock).performClick();

        waitUntil(() -> balcony.openings == 1);
        waitUntil(() -> Arrays.asList(0).equals(app.backend.lockEventsOf("C44F33120C07")));

        Fragment history = CareHomeApp.openFromDrawer(main, R.string.lock_history);
        ListView rows = history.getView().findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        View event = rows.getAdapter().getView(0, null, rows);
        assertEquals("Balkongdörr", ((TextView) event.findViewById(R.id.lock_type)).getText().toString());
        assertEquals(main.getString(R.string.lock_event_unlock), ((TextView) event.findViewById(R.id.lock_result)).getText().toString());
    }
}
