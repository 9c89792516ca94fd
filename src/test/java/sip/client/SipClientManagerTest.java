package sip.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SIP account that the calls go out and come in on, against the pjsua2 stand-in: a
 * connect at the login or at the start screen keeps the user's registration, another user's
 * replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"sip.client"})
public class SipClientManagerTest {

    private static final String SERVER = "localhost";

    private SipClientManager manager;

    @Before
    public void startManager() {
        SipClientManager.instance = null;
        manager = SipClientManager.getInstance(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void stopManager() throws Exception {
        manager.unregister();
        SipEndpoint.endpoint.libDestroy();
        SipClientManager.instance = null;
    }

    @Test
    public void connectKeepsTheAccountOfTheSameUserAndReplacesAnotherUsers() {
        manager.connect("1001", "secret", SERVER, false);
        SipAccount first = SipClientManager.account;
        assertEquals("sip:1001@" + SERVER, first.config.getIdUri());

        manager.connect("1001", "secret", SERVER, false);
        assertSame(first, SipClientManager.account);

        manager.connect("1002", "other", SERVER, false);
        assertEquals("sip:1002@" + SERVER, SipClientManager.account.config.getIdUri());
        assertFalse(SipClientManager.sipEndpoint.accounts.contains(first));
    }
}
