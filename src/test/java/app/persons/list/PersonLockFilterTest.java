package app.persons.list;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.Person;

/**
 * Residents filtered by their locks: on the start screen's resident list Erik picks the
 * gate lock filter, and only Gustav, whose door has a gate lock, is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonLockFilterTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static List<String> personsIn(ListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Person) {
                ids.add(((Person) adapter.getItem(i)).getID());
            }
        }
        return ids;
    }

    @Test
    public void gateFilterListsOnlyResidentsWithAGateLock() {
        waitUntil(() -> app.dataManager().getPerson(CareHomeApp.GUSTAV).getLocks().size() > 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] list = new Fragment[1];
        // The start screen's first page
        Fragment start = main.getFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> (list[0] = start.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PersonListFragment).findFirst().orElse(null)) != null
                && list[0].getView() != null);
        ListView persons = list[0].getView().findViewById(R.id.list);
        waitUntil(() -> persons.getAdapter() != null && personsIn(persons.getAdapter()).size() > 1);

        list[0].getView().findViewById(R.id.widget_filter_lock).performClick();
        ListView filters = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // All, no lock, battery warning, gate lock
        filters.performItemClick(filters.getAdapter().getView(3, null, filters), 3, 3);

        waitUntil(() -> personsIn(persons.getAdapter()).size() == 1);
        assertEquals(Collections.singletonList(CareHomeApp.GUSTAV), personsIn(persons.getAdapter()));
    }
}
