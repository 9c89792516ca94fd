package app.lock.installer;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.widget.ListView;

import java.io.IOException;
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
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;

/**
 * The lock installer (job 59): Erik, who installs locks, opens a resident's locks and unregisters
 * one; the server and the app both forget it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockInstallerScreenTest {
    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private boolean gustavHasALockOnServer() {
        List<LockDto> locks = CareHomeApp.component().serverHandlerProvider.get()
                .addAction(new GetLockInfoAction(), CareHomeApp.BJORKEN).blockingFirst().locks;
        for (LockDto lock : locks) {
            if (lock.personIds != null && lock.personIds.contains(CareHomeApp.GUSTAV)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unregisteringALockRemovesItOnTheServerAndInTheApp() {
        assertTrue(gustavHasALockOnServer());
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
        waitUntil(() -> !gustavHasALockOnServer());
        // With no lock left the screen hides the list and shows its no-locks layout
        waitUntil(() -> locks.getVisibility() == android.view.View.GONE);
    }
}
