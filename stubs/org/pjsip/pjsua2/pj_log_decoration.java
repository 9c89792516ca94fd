// Stand-in for pjsua2's pj_log_decoration (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Log line decoration flags.
 */
public enum pj_log_decoration {
    PJ_LOG_HAS_SENDER(32),
    PJ_LOG_HAS_NEWLINE(64),
    PJ_LOG_HAS_CR(128);

    private final int value;

    pj_log_decoration(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
