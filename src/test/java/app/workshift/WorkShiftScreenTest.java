package app.workshift;

import static app.ui.visit.CareHomeApp.waitUntil;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.timeline.TimelineFragment;
import app.ui.visit.CareHomeApp;
import app.util.AppUtils;
import ongoing.alarms.OngoingFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.WorkShift;

/**
 * Time stamping: on the start screen after his login Erik opens time stamping from the
 * side menu and stamps in and out; the server keeps the stamped times. His schedule still loads
 * while a shift runs, also one outside his plan (stamped in again after a break).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkShiftScreenTest {
    private static final String ERIK_ID = "P1002";
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** A time as the app sends it, to the second. */
    private static long second(Date time) {
        return time.getTime() / 1000;
    }

    /** Erik's shifts as the server has them stamped, to the second. */
    private List<Long> stampedOnTheServer() {
        return app.backend.workTimesOf(ERIK_ID).stream().map(WorkShiftScreenTest::second).collect(Collectors.toList());
    }

    @Test
    public void shiftsAreStampedOnTheServerAndTheScheduleLoadsWhileOneRuns() {
        MainActivity main = app.started(MainActivity.class).get();
        View screen = CareHomeApp.openFromDrawer(main, R.string.time_stamping).getView();

        screen.findViewById(R.id.start).performClick();
        WorkShift shift = app.dataManager().getOngoingWorkshift();
        waitUntil(() -> List.of(second(shift.getStartDate())).equals(stampedOnTheServer()));
        screen.findViewById(R.id.stop).performClick();
        waitUntil(() -> List.of(second(shift.getStartDate()), second(shift.getStopDate())).equals(stampedOnTheServer()));

        // Back from a break he stamps in again
        screen.findViewById(R.id.start).performClick();
        WorkShift again = app.dataManager().getOngoingWorkshift();
        waitUntil(() -> List.of(second(shift.getStartDate()), second(shift.getStopDate()), second(again.getStartDate()))
                .equals(stampedOnTheServer()));

        // The planner adds a visit, which his schedule shows when he is back on the start screen
        String visitId = app.backend.planVisit(CareHomeApp.KARIN, ERIK_ID, "Extrabesök", AppUtils.now());
        main.onBackPressed();
        waitUntil(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof OngoingFragment);
        TimelineFragment<?, ?> schedule = ((OngoingFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container)).timelineFragment;
        waitUntil(() -> schedule.adapter.items.stream().anyMatch(item -> visitId.equals(item.visitId)));
    }
}
