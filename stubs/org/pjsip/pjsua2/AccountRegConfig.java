// Stand-in for pjsua2's AccountRegConfig (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Registration settings of an account.
 */
public class AccountRegConfig {
    private String registrarUri = "";
    private final long timeoutSec = 300;

    public void setRegistrarUri(String registrarUri) {
        this.registrarUri = registrarUri;
    }

    public String getRegistrarUri() {
        return registrarUri;
    }

    public long getTimeoutSec() {
        return timeoutSec;
    }
}
