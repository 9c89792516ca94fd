package se.dravavia.tesapp.background.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import io.realm.Realm;

import java.util.Date;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.alarm.AlarmScenario;
import app.drawer.DrawerItem;
import app.mmp.FailedMmpRequest;
import app.ui.visit.CareHomeApp;
import app.util.AppUtils;
import app.workshift.WorkShiftFragment;
import localhost.mmp.MmpServer;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleagueScheduleAction;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;

/**
 * What the app does when the system tells it the network changed: it reports the
 * change to the MMP server, and sends on what it kept while the network or the backend was away;
 * what is still kept at logout is sent from the unsent messages dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {
    private MmpServer mmp;
    private AlarmScenario scenario;

    @Before
    public void setUp() throws Exception {
        mmp = new MmpServer(0);
        mmp.useForApp();
        scenario = AlarmScenario.loggedIn();
    }

    @After
    public void tearDown() throws Exception {
        scenario.close();
        mmp.close();
    }

    @Test
    public void eventOfANetworkLostIsKeptAndSentWhenTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) scenario.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With the network there the change is reported, and the event kept from before the login
        // (no connection yet) goes out with it
        networkChanged();
        scenario.waitUntil(() -> keptMmpEvents() == 0 && mmp.getMessages().size() > 0);
        Thread.sleep(1000);
        int sent = mmp.getMessages().size();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                network.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        networkChanged();
        scenario.waitUntil(() -> keptMmpEvents() == 1);
        Thread.sleep(1100);
        assertEquals(sent, mmp.getMessages().size());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        networkChanged();

        scenario.waitUntil(() -> mmp.getMessages().size() > sent && keptMmpEvents() == 0);
    }

    @Test
    public void workStartedWhileTheServerIsCutIsKeptAndSentWhenTheNetworkIsBack() throws Exception {
        workStartedWhileTheServerIsCut();

        scenario.backend.restore();
        networkChanged();

        scenario.waitUntil(() -> serverHasTheWorkStart() && keptActions(actions -> actions.count() == 0));
    }

    @Test
    public void workKeptUnsentIsSentFromTheDialogAtLogout() throws Exception {
        MainActivity main = workStartedWhileTheServerIsCut();
        scenario.backend.restore();

        main.findViewById(R.id.drawer_footer_logout).performClick();

        TextView unsent = ShadowDialog.getLatestDialog().findViewById(R.id.unsent_messages);
        scenario.waitUntil(() -> serverHasTheWorkStart()
                && main.getString(R.string.all_messages_sent).equals(unsent.getText().toString()));
    }

    /**
     * The user starts work on the time stamping screen while the backend is cut; the app asks again
     * after 10 s and 20 s, then keeps the action as failed.
     */
    private MainActivity workStartedWhileTheServerIsCut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.drawerController.drawerList;
        int item = 0;
        while (!(drawer.getItemAtPosition(item) instanceof DrawerItem)
                || ((DrawerItem) drawer.getItemAtPosition(item)).fragmentClass != WorkShiftFragment.class) {
            item++;
        }
        scenario.backend.cut();

        drawer.performItemClick(null, item, item);
        scenario.waitUntil(() -> main.findViewById(R.id.start) != null);
        main.findViewById(R.id.start).performClick();
        scenario.waitUntil(() -> keptActions(actions -> actions.equalTo("mFailed", Boolean.TRUE).count() == 1), 45);
        return main;
    }

    private boolean serverHasTheWorkStart() {
        Date started = scenario.data().getOngoingWorkshift().getStartDate();
        Date now = AppUtils.now();
        PersonnelSchedule day = CareHomeApp.ask(() -> new GetColleagueScheduleAction("P1002",
                AppUtils.addHours(now, -24), AppUtils.addHours(now, 24)));
        return day.workStartTime != null && Math.abs(day.workStartTime.getTime() - started.getTime()) < 1000;
    }

    private void networkChanged() {
        scenario.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private long keptMmpEvents() {
        Realm realm = scenario.component().realmFactoryProvider.get().getFailedRequestDataRealm();
        try {
            return realm.where(FailedMmpRequest.class).count();
        } finally {
            realm.close();
        }
    }

    private boolean keptActions(Predicate<io.realm.RealmQuery<?>> test) {
        Realm realm = scenario.component().realmFactoryProvider.get().getFailedRequestDataRealm();
        try {
            return test.test(RealmActionPersister.getActionDataQuery(realm, "P1002"));
        } finally {
            realm.close();
        }
    }
}
