package app.mmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.Realm;

import java.util.List;
import java.util.function.BooleanSupplier;

import localhost.mmp.MmpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.data.realm.RealmFactory;

/**
 * An MMP message that could not go out while every connection was down is kept, and sent to the
 * MMP server once the network is back; one kept for less than a second is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryFailedMmpTaskTest {
    private Context mContext;
    private MmpServer mServer;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mServer = new MmpServer(0);
        mServer.useForApp();
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void keptMessageIsSentOnceTheNetworkIsBackAndThenForgotten() throws Exception {
        store("<MMP><Event>NETWORK_CONNECTIVITY_CHANGE</Event></MMP>", System.currentTimeMillis() - 30000);

        new RetryFailedMmpTask(mContext, new Handler(Looper.getMainLooper())).run();

        List<String> received = mServer.awaitMessages(1, 10000);
        assertEquals("<MMP><Event>NETWORK_CONNECTIVITY_CHANGE</Event></MMP>", received.get(0));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return kept() == 0;
        });
    }

    @Test
    public void messageKeptForLessThanASecondIsDroppedUnsent() throws Exception {
        store("<MMP><Event>LOGIN</Event></MMP>", System.currentTimeMillis());

        new RetryFailedMmpTask(mContext, new Handler(Looper.getMainLooper())).run();

        assertEquals(0, kept());
        Thread.sleep(500);
        assertTrue(mServer.getMessages().isEmpty());
    }

    private void store(String message, long storedAt) {
        Realm realm = new RealmFactory(mContext).getFailedRequestDataRealm();
        realm.beginTransaction();
        FailedMmpRequest request = realm.createObject(FailedMmpRequest.class, "request-1");
        request.realmSet$mData(message);
        request.d(storedAt);
        realm.commitTransaction();
        realm.close();
    }

    private long kept() {
        Realm realm = new RealmFactory(mContext).getFailedRequestDataRealm();
        try {
            return realm.where(FailedMmpRequest.class).count();
        } finally {
            realm.close();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
