/*
 * Carries a numeric error code alongside the IOException message, with -1 marking an exception
 * built from a message alone.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.IOException;

public class LockException extends IOException {
    public int errorCode;

    public LockException(String msg) {
        super(msg);
        errorCode = -1;
    }

    public LockException(int errorCode) {
        super("Error code: " + errorCode);
        this.errorCode = errorCode;
    }
}
