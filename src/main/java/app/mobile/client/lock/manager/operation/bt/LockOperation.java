package app.mobile.client.lock.manager.operation.bt;

import java.io.IOException;

import app.lock.ble.LockError;
import app.mobile.client.lock.protocol.bluetooth.command.ConnectCommand;
import comm.lock.response.LockCommand;
import comm.lock.bluetooth.LockConnection;

import timber.log.Timber;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;

/**
 * Thread for performing lock operations.
 */
public final class LockOperation implements Runnable {

    /** BtLock. */
    public final BtLock btLock;
    /** Reconnect flag. */
    public final boolean reconnect;
    /** Command to execute. */
    public final LockCommand command;

    public LockOperation(BtLock btLock, boolean reconnect, LockCommand command) {
        this.btLock = btLock;
        this.reconnect = reconnect;
        this.command = command;
    }

    /**
     * Connects to the lock at the license label, sends the command and reports at most one result.
     * Every path ends in btLock.finish(), which closes the connection, unless a retry took over.
     */
    @Override
    public final void run() {
        // This default is kept for IOException and for lock error code 120, which maps to no error
        // of its own.
        LockError error = LockError.CONNECTION_FAILED;
        // Cleared first, so a failed constructor below leaves no connection from an earlier run
        // for finish to close.
        btLock.connection = null;

        try {
            btLock.connection = new LockConnection(btLock.license.label, false);

            btLock.listener.onClosed();
            // Send lock command
            new ConnectCommand(
                    btLock.license,
                    reconnect,
                    command,
                    btLock.referenceDataLoader,
                    btLock.new DeviceListenerImpl()).send(btLock.license, btLock.connection);
            // Report success unless the listener flagged the connection as opened (a retry took
            // over). A retry reports regardless of the flag.
            if (reconnect || !btLock.opened) {
                btLock.reportSuccess(command);
            }
        } catch (LockException e) {
            Timber.w(
                    e,
                    "BT got LockException when performing lock operation."
            );
            // Maps lock error codes to LockError. Any code not listed becomes UNKNOWN.
            switch (e.errorCode) {
                case 7:
                    error = LockError.BATTERY_DEAD;
                    break;
                case 71:
                    error = LockError.INVALID_KEYS;
                    break;
                case 120:
                    break;
                case 135:
                    error = LockError.TIMED_OUT;
                    break;
                default:
                    error = LockError.UNKNOWN;
                    break;
            }
            btLock.reportError(error, command);
        } catch (IOException e) {
            Timber.w(
                    e,
                    "BT got IOException when performing lock operation."
            );
            btLock.reportError(error, command);
        } catch (Exception e) {
            Timber.w(
                    e,
                    "BT got Exception when performing lock operation."
            );
            // Anything besides lock and I/O failures is reported as UNKNOWN, so run never lets an
            // exception escape.
            btLock.reportError(LockError.UNKNOWN, command);
        } finally {
            // Finish operation, unless a retry took over: it owns the thread, timeout and
            // connection now.
            if (reconnect || !btLock.opened) {
                btLock.finish();
            }
        }
    }
}
