package app.lock.history;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.ListView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.drawer.DrawerItem;
import app.lock.ble.LockError;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

/**
 * Lock history (job 60): the events the app stored for the locks it operated are listed, newest
 * first, on the screen the drawer opens, and a new event shows up while it is open.
 */
@RunWith(RobolectricTestRunner.class)
public class LockHistoryScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void drawerOpensTheHistoryAndNewEventsAreShown() {
        Person gustav = app.dataManager().getPerson(CareHomeApp.GUSTAV);
        // The locks are synced after the persons
        waitUntil(() -> gustav.getLocks().size() > 0);
        LockInfo lock = gustav.getLocks().get(0);
        // What LockEventSaver stores after an unlock, then after a lock that timed out.
        app.dataManager().saveLockHistory(lock.getDeviceAddress(), gustav, (short) 0, (short) 0, null, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.left_drawer_list);
        int position = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            if (item instanceof DrawerItem && ((DrawerItem) item).fragmentClass == LockHistoryFragment.class) {
                position = i;
            }
        }
        assertTrue("the drawer offers lock history", position >= 0);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);

        waitUntil(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LockHistoryFragment);
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.fragment_container);
        ListView rows = shown.getView().findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter().getCount() == 1);

        app.dataManager().saveLockHistory(lock.getDeviceAddress(), gustav, (short) 1, (short) 1, LockError.TIMED_OUT, null);

        waitUntil(() -> rows.getAdapter().getCount() == 2);
        LockHistory newest = (LockHistory) rows.getAdapter().getItem(0);
        assertEquals(1, newest.getEvent());
        assertEquals(1, newest.getResult());
    }
}
