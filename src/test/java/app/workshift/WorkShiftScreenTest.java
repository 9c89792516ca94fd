package app.workshift;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Date;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;

/**
 * Time stamping (job 51): Erik starts and stops his work shift on the time stamping screen; the
 * server keeps the stamped times.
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

    @Test
    public void startAndStopAreStampedOnTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkShiftFragment screen = new WorkShiftFragment();
        main.showFragment(screen);
        waitUntil(() -> screen.getView() != null);
        assertNull(app.dataManager().getOngoingWorkshift());

        screen.getView().findViewById(R.id.start).performClick();
        waitUntil(() -> app.dataManager().getOngoingWorkshift() != null);
        WorkShift shift = app.dataManager().getOngoingWorkshift();
        Date started = shift.getStartDate();
        waitUntil(() -> {
            PersonnelSchedule day = CareHomeApp.dayOf(ERIK_ID);
            return day.workStartTime != null && Math.abs(day.workStartTime.getTime() - started.getTime()) < 1000;
        });

        screen.getView().findViewById(R.id.stop).performClick();
        waitUntil(() -> app.dataManager().getOngoingWorkshift() == null);
        assertNotNull(shift.getStopDate());
        waitUntil(() -> {
            PersonnelSchedule day = CareHomeApp.dayOf(ERIK_ID);
            return day.workStopTime != null && Math.abs(day.workStopTime.getTime() - shift.getStopDate().getTime()) < 1000;
        });
        assertEquals(started, shift.getStartDate());
    }
}
