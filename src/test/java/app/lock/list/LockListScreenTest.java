package app.lock.list;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lock.NearbyLocks;
import app.ui.visit.CareHomeApp;
import device.lock.BtLockDevice;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LockActivity;

/**
 * A resident's door locks: Anna, at work in Linden, opens Ingrid's locks while standing at
 * her door; the lock is found nearby, opens and locks again, and the server gets both events.
 */
@RunWith(RobolectricTestRunner.class)
public class LockListScreenTest {
    private static final String INGRID = "c0a1e5d2-0005-4b1e-9f00-000000000005";

    private CareHomeApp app;
    private NearbyLocks nearby;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn("anna", "anna123", "Solhaga Linden");
        nearby = new NearbyLocks();
    }

    @After
    public void tearDown() {
        nearby.close();
        app.close();
    }

    /**
     * Ingrid's lock list, once the row of her lock, seen nearby, offers its buttons.
     */
    private ListView ingridsLocks() {
        Intent intent = new Intent(app.application, LockActivity.class).putExtra("person_id", INGRID);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        ListView locks = shown.getView().findViewById(R.id.list);
        waitUntil(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 1
                && locks.getAdapter().getView(0, null, locks).findViewById(R.id.unlock_regular).isClickable());
        return locks;
    }

    @Test
    public void nearbyLockOpensAndLocksAndTheServerGetsBothEvents() {
        BtLockDevice door = nearby.btLock("18:E2:88:40:B1:2C", "8F3kL0pWq2xZr6TnYb1cAg==", "BT-88412");
        ListView locks = ingridsLocks();

        locks.getAdapter().getView(0, null, locks).findViewById(R.id.unlock_regular).performClick();
        waitUntil(() -> !door.locked);
        waitUntil(() -> Arrays.asList(0).equals(app.backend.lockEventsOf("18E28840B12C")));

        locks.getAdapter().getView(0, null, locks).findViewById(R.id.lock).performClick();
        waitUntil(() -> door.locked);
        waitUntil(() -> Arrays.asList(0, 1).equals(app.backend.lockEventsOf("18E28840B12C")));
    }

    @Test
    public void lockThatRefusesTheKeyIsNotReportedOpen() throws InterruptedException {
        BtLockDevice door = nearby.btLock("18:E2:88:40:B1:2C", "8F3kL0pWq2xZr6TnYb1cAg==", "BT-88412");
        ListView locks = ingridsLocks();
        // The lock's key was changed: it refuses the phone's key and the one the server sends anew.
        door.key = new byte[16];

        locks.getAdapter().getView(0, null, locks).findViewById(R.id.unlock_regular).performClick();
        waitUntil(() -> door.received().stream().filter(command -> command == 0x20).count() == 2
                && !app.backend.lockEventsOf("18E28840B12C").isEmpty());
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertTrue(door.locked);
        assertEquals(Arrays.asList(0), app.backend.lockEventsOf("18E28840B12C"));
    }
}
