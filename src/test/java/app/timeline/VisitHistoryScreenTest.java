package app.timeline;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * Visit history: where the care home keeps finished visits apart, Erik finds the visit he
 * has finished under finished visits in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitHistoryScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp();
        app.backend.setFeature("SeparateDoneVisit", true);
        app.logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void finishedVisitIsInTheHistory() {
        MainActivity main = app.startScreen();
        String visitId = app.finishedPlannedVisit(main);

        TimelineFragment<?, ?> history = (TimelineFragment<?, ?>) CareHomeApp.openFromDrawer(main, R.string.tab_finish_visit);

        waitUntil(() -> history.adapter != null && history.adapter.items.stream().anyMatch(item -> visitId.equals(item.visitId)));
        assertEquals(1, history.adapter.items.stream().filter(item -> visitId.equals(item.visitId)).count());
    }
}
