// Stand-in for pjsua2's LogEntry (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * One log line handed to the LogWriter.
 */
public class LogEntry {
    private final int level;
    private final String msg;
    private final String threadName;

    LogEntry(int level, String msg, String threadName) {
        this.level = level;
        this.msg = msg;
        this.threadName = threadName;
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }
}
