package app.colleagues.ui;

import static app.ui.visit.CareHomeApp.waitUntil;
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

import app.timeline.ColleagueDetailFragment;
import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * Colleagues: Erik opens his colleagues from the drawer of the start screen; where
 * the care home has no chat, a tap on a colleague shows her day as the server plans it.
 */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp();
        app.backend.setFeature("Chatting", false);
        app.logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void colleagueTapShowsHerPlannedDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment colleagues = CareHomeApp.openFromDrawer(main, R.string.my_colleagues);
        ListView list = colleagues.getView().findViewById(R.id.list);
        waitUntil(() -> list.getCount() > 0);
        int anna = 0;
        while (!"Anna Berg".equals(((ColleagueListItem) list.getItemAtPosition(anna)).name)) {
            anna++;
        }

        list.performItemClick(list.getAdapter().getView(anna, null, list), anna, anna);

        Fragment[] shown = new Fragment[1];
        waitUntil(() -> (shown[0] = main.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof ColleagueDetailFragment
                && ((ColleagueDetailFragment) shown[0]).visits != null && !((ColleagueDetailFragment) shown[0]).visits.isEmpty());
        // Anna's activity of the day, as the server plans it
        assertTrue(((ColleagueDetailFragment) shown[0]).visits.stream().anyMatch(item -> "ACT-1".equals(item.visitId)));
    }
}
