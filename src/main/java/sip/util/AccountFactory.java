package sip.util;

import android.util.Log;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;

import sip.client.SipAccount;
import sip.client.SipClientManager;

/**
 * Creates the SIP account of a user on a server and registers it. The result of the registration
 * comes to SipAccount.onRegState.
 */
public final class AccountFactory {

    public static final String TAG = "AccountFactory";

    private AccountFactory() {
    }

    /**
     * Returns the created account, or null when the library refused it.
     */
    public static SipAccount createAccount(String username, String password, String serverIp, boolean sipInfoDtmf) {
        AccountConfig config = new AccountConfig();
        config.setIdUri("sip:" + username + "@" + serverIp);
        config.getRegConfig().setRegistrarUri("sip:" + serverIp);
        // Digest credentials for any realm; data type 0 is a plain-text password
        config.getSipConfig().getAuthCreds().add(new AuthCredInfo("digest", "*", username, 0, password));

        SipAccount account = new SipAccount(config, sipInfoDtmf);
        try {
            account.create(config);
        } catch (Exception e) {
            Log.e(TAG, "Failed to create SIP account " + config.getIdUri(), e);
            return null;
        }
        SipClientManager.sipEndpoint.accounts.add(account);
        return account;
    }
}
