/*
 * Forwards the message text of each pjsua2 log entry to Logger2 with no format arguments.
 */
package sip.client;

import support.logging.core.Logger2;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

public class PjLogWriter extends LogWriter {
    @Override
    public void write(LogEntry o) {

        Logger2.log(o.getMsg(), new Object[0]);

    }
}
