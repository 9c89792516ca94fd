/*
 * Defines a lock exception fixed to error code 135, whose message gives the time getMessage is
 * called rather than when the exception was thrown.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.util.Calendar;

public class TimedOutException extends LockException {
    public TimedOutException() {
        // Error code reported for a timeout
        super(135);
    }

    @Override
    public String getMessage() {
        Calendar calendar = Calendar.getInstance();
        return new StringBuilder().append("Timed out at ").append(calendar.getTime().toString()).toString();
    }
}
