package app.ui.visit;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.AcknowledgeMethod;
import app.lock.NearbyLocks;
import device.lock.BtLockDevice;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;

/**
 * Visits at a door with the resident's own lock: Erik starts Elsa's
 * visit by opening her door with the phone, and locks it as he ends the visit; the lock's waiting
 * firmware upgrade is offered after the unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitLockScreenTest {
    private static final String ELSA = "c0a1e5d2-0003-4b1e-9f00-000000000003";
    private static final String ELSA_LOCK = "18E28840C215";
    /** Erik's planned afternoon visit to Elsa. */
    private static final String VISIT = "V-1006";

    private CareHomeApp app;
    private MainActivity main;
    private NearbyLocks nearby;
    private BtLockDevice door;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
        nearby = new NearbyLocks();
        door = nearby.btLock("18:E2:88:40:C2:15", "c3RLx0Pq9WvE2mYb8TnJ4g==", "BT-88415");
        waitUntil(() -> app.dataManager().getPerson(ELSA) != null && app.dataManager().getPerson(ELSA).getLocks().size() == 2);
        main = app.startScreen();
    }

    @After
    public void tearDown() {
        nearby.close();
        app.close();
    }

    /** Starts Erik's visit to Elsa, opened from the residents, answering yes to opening her door. */
    private VisitActivity startByOpeningTheDoor() {
        VisitActivity activity = app.visitFromResidents(main, ELSA, planned -> VISIT.equals(planned.getVisitID())).get();
        activity.findViewById(R.id.start_visit).performClick();
        // "Unlock the door?" yes
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.primary).performClick();
        waitUntil(() -> !door.locked);
        waitUntil(() -> app.dataManager().getVisit(VISIT).isVisitStarted());
        return activity;
    }

    @Test
    public void startOpensTheDoorAndStopLocksIt() {
        VisitActivity activity = startByOpeningTheDoor();
        assertEquals(AcknowledgeMethod.Lock.toString(), app.dataManager().getVisit(VISIT).getStartVerification());
        waitUntil(() -> "Started Lock null".equals(app.backend.visitStateOf(VISIT)));

        // The same button now stops the visit: a short visit is confirmed, then "Lock the door?"
        activity.findViewById(R.id.start_visit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> door.locked);
        waitUntil(() -> app.dataManager().getVisit(VISIT).isVisitStopped());
        assertEquals(AcknowledgeMethod.Lock.toString(), app.dataManager().getVisit(VISIT).getEndVerification());
        waitUntil(() -> "PartiallyDone Lock Lock".equals(app.backend.visitStateOf(VISIT)));
    }

    @Test
    public void upgradeOfferedAfterTheUnlockPutsTheNewFirmwareOnTheLock() {
        Dialog[] offer = new Dialog[1];
        VisitActivity activity = startByOpeningTheDoor();
        waitUntil(() -> (offer[0] = ShadowDialog.getLatestDialog()) != null
                && ((TextView) offer[0].findViewById(R.id.primary)).getText().toString()
                .equals(activity.getString(R.string.update_lock)));

        offer[0].findViewById(R.id.primary).performClick();

        waitUntil(() -> door.firmware != null);
        waitUntil(() -> "H2_S5_NEC1.0.4".equals(app.backend.lockFirmwareOf(ELSA_LOCK)));
    }
}
