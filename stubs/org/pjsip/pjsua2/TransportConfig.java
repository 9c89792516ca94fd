// Stand-in for pjsua2's TransportConfig (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Settings of a SIP transport.
 */
public class TransportConfig {
    private long port;

    public void setPort(long port) {
        this.port = port;
    }

    public long getPort() {
        return port;
    }
}
