// Stand-in for pjsua2's LogWriter (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Receives the library's log lines; applications override write.
 */
public class LogWriter {
    public void write(LogEntry entry) {
    }
}
