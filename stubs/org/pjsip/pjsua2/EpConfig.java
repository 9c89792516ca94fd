// Stand-in for pjsua2's EpConfig (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Endpoint settings: user agent and logging.
 */
public class EpConfig {
    private final UaConfig uaConfig = new UaConfig();
    private final LogConfig logConfig = new LogConfig();

    public UaConfig getUaConfig() {
        return uaConfig;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }
}
