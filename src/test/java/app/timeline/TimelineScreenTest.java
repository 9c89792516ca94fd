package app.timeline;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.person.InfoCard;
import app.schedule.VisitItem;
import app.ui.visit.CareHomeApp;
import ongoing.alarms.OngoingFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * The timelines: Erik's own schedule from the synced data on the start screen
 * his login opens, whose visit rows open their visits, and a resident's visits as the server
 * reports them, shown from her info card.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static Fragment shown(Activity screen) {
        return screen.getFragmentManager().findFragmentById(R.id.fragment_container);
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
    public void myScheduleListsTodaysPlannedVisitsInTimeOrderAndOpensTheOneTapped() {
        // His start screen opens on his schedule.
        TimelineFragment<?, ?> schedule = ((OngoingFragment) shown(app.startScreen())).timelineFragment;
        waitUntil(() -> schedule.adapter != null && visitIds(schedule.adapter.items).contains("V-1005"));

        List<String> ids = visitIds(schedule.adapter.items);
        // Erik's planned visits of the day include 19:30 at Karin's, then the grouped one at 21:00.
        assertTrue(ids.indexOf("V-1004") >= 0);
        assertTrue(ids.indexOf("V-1004") < ids.indexOf("V-1005"));
        // Anna's visits are not Erik's.
        assertTrue(!ids.contains("V-1001"));

        // Tapping the row of Karin's visit opens that visit.
        CareHomeApp.rowOf(schedule, "V-1004").performClick();
        VisitActivity visit = app.started(VisitActivity.class).get();
        assertEquals("V-1004", visit.getIntent().getStringExtra("visit_id"));
        assertEquals("Kvällsbesök", ((TextView) visit.findViewById(R.id.visit_name)).getText().toString());
    }

    @Test
    public void residentTimelineShowsTheVisitsTheServerReports() {
        Activity visit = InfoCard.open(app, CareHomeApp.KARIN).get();
        InfoCard.visitSchedule(InfoCard.on(visit));
        waitUntil(() -> shown(visit) instanceof PatientDetailFragment && ((PatientDetailFragment) shown(visit)).visits != null);

        List<String> expected = new ArrayList<>();
        for (PatientScheduleDto dto : app.scheduleOf(CareHomeApp.KARIN)) {
            expected.add(dto.getId());
        }

        List<String> shownIds = visitIds(((PatientDetailFragment) shown(visit)).visits);
        assertEquals(expected.size(), shownIds.size());
        assertTrue(shownIds.containsAll(expected));
    }
}
