package app.timeline;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.navigation.NavigatorImpl;
import app.schedule.VisitItem;
import app.ui.visit.CareHomeApp;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * The timelines (jobs 46, 47 and 49): Erik's own schedule from the synced data, and a resident's
 * visits as the server reports them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineScreenTest {
    private CareHomeApp app;
    private MainActivity main;
    private NavigatorImpl navigator;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        navigator = new NavigatorImpl(main, null);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private TimelineFragment<?, ?> shown() {
        Fragment fragment = main.getFragmentManager().findFragmentById(se.dravavia.accentsmart.R.id.fragment_container);
        return (TimelineFragment<?, ?>) fragment;
    }

    private static List<String> visitIds(List<VisitItem> items) {
        List<String> ids = new ArrayList<>();
        for (VisitItem item : items) {
            if (item.type == 6) {
                ids.add(item.visitId);
            }
        }
        return ids;
    }

    @Test
    public void myScheduleListsTodaysPlannedVisitsInTimeOrder() {
        navigator.showTimelineApproval();
        waitUntil(() -> shown() != null && shown().adapter != null
                && visitIds(shown().adapter.items).contains("V-1005"));

        List<String> ids = visitIds(shown().adapter.items);
        // Erik's planned visits of the day include 19:30 at Karin's, then the grouped one at 21:00.
        assertTrue(ids.indexOf("V-1004") >= 0);
        assertTrue(ids.indexOf("V-1004") < ids.indexOf("V-1005"));
        // Anna's visits are not Erik's.
        assertTrue(!ids.contains("V-1001"));
    }

    @Test
    public void residentTimelineShowsTheVisitsTheServerReports() {
        navigator.showTitle(CareHomeApp.KARIN);
        waitUntil(() -> shown() instanceof PatientDetailFragment && shown().visits != null);

        List<String> expected = new ArrayList<>();
        for (PatientScheduleDto dto : app.scheduleOf(CareHomeApp.KARIN)) {
            expected.add(dto.getId());
        }

        List<String> shownIds = visitIds(shown().visits);
        assertEquals(expected.size(), shownIds.size());
        assertTrue(shownIds.containsAll(expected));
    }
}
