package app.personnel;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.timeline.TimelineFragment;
import app.ui.visit.CareHomeApp;
import ongoing.alarms.OngoingFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.Activity;

/**
 * Personnel activities: on the start screen after his login Erik taps the activity
 * planned for him on his schedule, starts and stops it, which takes him back to the start screen
 * (where his schedule loads again); then he opens the activities from the side menu, picks an
 * activity type, starts and stops that one. The server has both, each with its start and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonnelActivityScreenTest {
    private CareHomeApp app;
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Starts the activity on the screen shown and, once the server has the start, stops it; the
     * screen goes back to the start screen. Waits until that has loaded the schedule again.
     */
    private Activity startedAndStopped() {
        View screen = shown().getView();
        screen.findViewById(R.id.start_activity).performClick();
        Activity activity = app.dataManager().getActivitiesWithNullStopDate().get(0);
        waitUntil(() -> app.backend.activitiesOf("P1002").containsKey(activity.getId()));
        screen.findViewById(R.id.start_activity).performClick();
        waitUntil(() -> shown() instanceof OngoingFragment
                && ((OngoingFragment) shown()).timelineFragment.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** Times to the second, as the app sends them. */
    private static List<Long> seconds(List<Date> times) {
        return times.stream().map(time -> time == null ? null : time.getTime() / 1000).toList();
    }

    @Test
    public void plannedAndChosenActivitiesAreStartedAndStoppedOnTheServer() {
        main = app.started(MainActivity.class).get();
        TimelineFragment<?, ?> schedule = ((OngoingFragment) shown()).timelineFragment;
        waitUntil(() -> schedule.adapter.items.stream().anyMatch(item -> "ACT-2".equals(item.visitId)));
        int row = schedule.adapter.items.indexOf(schedule.adapter.items.stream().filter(item -> "ACT-2".equals(item.visitId)).findFirst().get());
        schedule.recyclerView.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        schedule.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitUntil(() -> shown() instanceof PersonnelActivityFragment && shown().getView() != null);
        Activity planned = startedAndStopped();

        View screen = CareHomeApp.openFromDrawer(main, R.string.personnel_activity).getView();
        screen.findViewById(R.id.select_activity).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        Activity chosen = startedAndStopped();

        Map<String, List<Long>> expected = Map.of("ACT-2", seconds(List.of(planned.getStartDate(), planned.getStopDate())),
                chosen.getId(), seconds(List.of(chosen.getStartDate(), chosen.getStopDate())));
        waitUntil(() -> expected.equals(app.backend.activitiesOf("P1002").entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, activity -> seconds(activity.getValue())))));
    }
}
