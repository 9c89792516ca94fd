// Stand-in for pjsua2's LogConfig (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Logging settings: levels, the writer that gets the entries and the decoration of each line.
 */
public class LogConfig {
    private long level = 5;
    private LogWriter writer;
    private long decor = pj_log_decoration.PJ_LOG_HAS_SENDER.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_CR.swigValue();

    public void setLevel(long level) {
        this.level = level;
    }

    public long getLevel() {
        return level;
    }

    public void setConsoleLevel(long consoleLevel) {
        // no console: entries go to the writer only
    }

    public void setWriter(LogWriter writer) {
        this.writer = writer;
    }

    public LogWriter getWriter() {
        return writer;
    }

    public void setDecor(long decor) {
        this.decor = decor;
    }

    public long getDecor() {
        return decor;
    }
}
