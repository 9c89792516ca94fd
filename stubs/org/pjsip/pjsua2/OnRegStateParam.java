// Stand-in for pjsua2's OnRegStateParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * The result of a registration or unregistration.
 */
public class OnRegStateParam {
    private final pjsip_status_code code;
    private final String reason;
    private final int expiration;

    OnRegStateParam(pjsip_status_code code, String reason, int expiration) {
        this.code = code;
        this.reason = reason;
        this.expiration = expiration;
    }

    public pjsip_status_code getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public int getExpiration() {
        return expiration;
    }
}
