/*
 * Calls onTimeout on the given settings operation from the Timer's background thread, not the main
 * thread.
 */
package app.lock.ble.operation;

import java.util.TimerTask;

public class SessionTimeoutTask extends TimerTask {
    public final LockSettingsOperation operation;

    public SessionTimeoutTask(LockSettingsOperation lockSettingsOperation) {
        this.operation = lockSettingsOperation;
    }

    @Override
    public final void run() {
        this.operation.onTimeout();
    }
}
