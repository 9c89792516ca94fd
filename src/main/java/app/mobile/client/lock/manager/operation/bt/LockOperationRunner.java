/*
 * Runnable that sends one prepared command to a lock over a fresh connection from the communicator
 * and reports the outcome through the communicator. Success gives code 0 with no error, and I/O or
 * other failures give code 1 with CONNECTION_FAILED or UNKNOWN. Lock exceptions are handed to the
 * communicator's own handler.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import java.io.IOException;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockError;
import app.lock.protocol.BaseCommand;
import comm.lock.response.LockCommand;

import timber.log.Timber;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;

/**
 * Runnable for sending a lock operation.
 */
public final class LockOperationRunner implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** Device session to use. */
    public final DeviceSession session;
    /** Command to use. */
    public final LockCommand command;

    public LockOperationRunner(BtSetCommunicator communicator, DeviceSession session, LockCommand command) {
        this.communicator = communicator;
        this.session = session;
        this.command = command;
    }

    /**
     * Send the command over a new connection and report the result.
     */
    @Override
    public final void run() {
        BaseCommand connection = null;
        try {
            // If createConnection throws, connection stays null and the finally block has nothing
            // to close.
            connection = communicator.createConnection(session);
            command.send(null, connection);
            // Reached only when send returns without throwing, so success is never reported
            // alongside an error.
            communicator.onSettingsResult((short) 0, null);
        } catch (LockException e) {
            Timber.w(
                    e,
                    "BT got LockException when performing operation."
            );
            communicator.handleLockException(e);
        } catch (IOException e) {
            Timber.w(
                    e,
                    "BT got IOException when performing operation."
            );
            communicator.onSettingsResult((short) 1, LockError.CONNECTION_FAILED);
        } catch (Exception e) {
            Timber.w(
                    e,
                    "BT got Exception when performing operation."
            );
            communicator.onSettingsResult((short) 1, LockError.UNKNOWN);
        } finally {
            // Clean up any connection resources.
            if (connection != null) {
                // Closing in finally releases the connection after success and after each handled
                // failure alike.
                connection.close();
            }
        }
    }
}
