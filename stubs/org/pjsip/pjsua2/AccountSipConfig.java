// Stand-in for pjsua2's AccountSipConfig (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * SIP settings of an account: its credentials.
 */
public class AccountSipConfig {
    private final AuthCredInfoVector authCreds = new AuthCredInfoVector();

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }
}
