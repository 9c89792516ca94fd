// Stand-in for pjsua2's UaConfig (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * User agent settings.
 */
public class UaConfig {
    private long maxCalls = 4;
    private String userAgent = "";

    public void setMaxCalls(long maxCalls) {
        this.maxCalls = maxCalls;
    }

    public long getMaxCalls() {
        return maxCalls;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
