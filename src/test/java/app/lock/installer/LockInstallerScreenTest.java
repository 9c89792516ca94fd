package app.lock.installer;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.lock.NearbyLocks;
import app.lock.settings.LockSettingsFragment;
import app.ui.visit.CareHomeApp;
import device.lock.BtLockDevice;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;

/**
 * The lock installer: Erik, who installs locks, opens a resident's locks and unregisters
 * one; the server and the app both forget it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockInstallerScreenTest {
    private CareHomeApp app;
    private final NearbyLocks nearby = new NearbyLocks();

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        nearby.close();
        app.close();
    }

    private boolean hasALockOnServer(String personId) {
        List<LockDto> locks = CareHomeApp.component().serverHandlerProvider.get()
                .addAction(new GetLockInfoAction(), CareHomeApp.BJORKEN).blockingFirst().locks;
        for (LockDto lock : locks) {
            if (lock.personIds != null && lock.personIds.contains(personId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newLockNearbyIsConfiguredAndRegisteredForTheResident() {
        BtLockDevice door = nearby.btLock("18:E2:88:51:0E:12", "AAAAAAAAAAAAAAAAAAAAAA==", "BT-90012");
        door.adminMode = true;
        Intent intent = new Intent(app.application, LockActivity.class);
        intent.putExtra("person_id", CareHomeApp.KARIN);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.fragment_container);

        // Karin has no lock yet: the installer offers to add the first one
        shown.getView().findViewById(R.id.add_when_no_locks).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_lock_name)).setText("Ytterdörr");
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LockSettingsFragment);
        LockSettingsFragment settings = (LockSettingsFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The lock found nearby is read: its serial number is shown
        waitUntil(() -> "BT-90012".contentEquals(settings.serialView.getText().toString().trim()));
        waitUntil(() -> settings.registerButton.getVisibility() == View.VISIBLE && settings.lockSettings != null);
        settings.registerButton.performClick();
        // The lock is in admin mode, as the installer is reminded to make sure
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> door.received().contains(0x33));
        waitUntil(() -> hasALockOnServer(CareHomeApp.KARIN));
    }

    @Test
    public void changedSettingsOfAnInstalledLockAreWrittenToIt() {
        String elsa = "c0a1e5d2-0003-4b1e-9f00-000000000003";
        BtLockDevice door = nearby.btLock("18:E2:88:40:C2:15", "c3RLx0Pq9WvE2mYb8TnJ4g==", "BT-88415");
        // As the installer is reminded, the lock is put in admin mode for its settings
        door.adminMode = true;
        waitUntil(() -> app.dataManager().getPerson(elsa).getLocks().size() == 2);
        Intent intent = new Intent(app.application, LockActivity.class);
        intent.putExtra("person_id", elsa);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        ListView locks = activity.getFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list);
        waitUntil(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 2);
        int row = "Entré".equals(((LockInfo) locks.getAdapter().getItem(0)).getDescription()) ? 0 : 1;

        locks.getAdapter().getView(row, null, locks).findViewById(R.id.update).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        waitUntil(() -> activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LockSettingsFragment);
        LockSettingsFragment settings = (LockSettingsFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> settings.lockSettings != null && settings.unlockDirectionGroup.getCheckedRadioButtonId() == R.id.counterclockwise);
        // The lock opens the other way
        ((RadioButton) settings.getView().findViewById(R.id.clockwise)).performClick();
        settings.registerButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> door.configuration[0] == 0);
    }

    @Test
    public void unregisteringALockRemovesItOnTheServerAndInTheApp() {
        assertTrue(hasALockOnServer(CareHomeApp.GUSTAV));
        Intent intent = new Intent(app.application, LockActivity.class);
        intent.putExtra("person_id", CareHomeApp.GUSTAV);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();

        // An installer in a department with ActionReg gets the installer for the resident.
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof LockInstallerFragment);
        ListView locks = shown.getView().findViewById(R.id.list);
        waitUntil(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 1);

        locks.getAdapter().getView(0, null, locks).findViewById(R.id.unregister).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        waitUntil(() -> app.dataManager().getPerson(CareHomeApp.GUSTAV).getLocks().isEmpty());
        waitUntil(() -> !hasALockOnServer(CareHomeApp.GUSTAV));
        // With no lock left the screen hides the list and shows its no-locks layout
        waitUntil(() -> locks.getVisibility() == android.view.View.GONE);
    }
}
