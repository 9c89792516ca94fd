// Stand-in for pjsua2's LogEntry (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * One log line handed to the LogWriter.
 */
public class LogEntry {
    private final String msg;

    LogEntry(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
