package app.personnel;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Fragment;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.Activity;

/**
 * Personnel activities (job 50): on the start screen after his login Erik opens them from the side
 * menu, picks an activity type, starts and stops the activity; the
 * activity is kept with its times in his department and on his day at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonnelActivityScreenTest {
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
    public void chosenActivityIsStartedAndStopped() {
        Fragment screen = CareHomeApp.openFromDrawer(app.started(MainActivity.class).get(), R.string.personnel_activity);

        screen.getView().findViewById(R.id.select_activity).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        screen.getView().findViewById(R.id.start_activity).performClick();

        waitUntil(() -> app.dataManager().getActivitiesWithNullStopDate().size() == 1);
        Activity activity = app.dataManager().getActivitiesWithNullStopDate().get(0);
        assertNotNull(activity.getStartDate());
        assertEquals(CareHomeApp.BJORKEN, activity.getDepartment());
        // The server lists it on Erik's day from its start.
        waitUntil(() -> CareHomeApp.dayOf("P1002").activities.stream().anyMatch(dto -> activity.getId().equals(dto.instanceID)));

        screen.getView().findViewById(R.id.start_activity).performClick();
        waitUntil(() -> app.dataManager().getActivitiesWithNullStopDate().size() == 0);
        assertNotNull(activity.getStopDate());
    }
}
