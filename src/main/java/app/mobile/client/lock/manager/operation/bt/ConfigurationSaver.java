/*
 * Runnable that writes a lock configuration. It connects through the communicator's own session
 * and takes the adapter held by the given device control. It then sends the adapter's state and
 * then its settings over that connection, and reports onConfigSet(true) once both sends return.
 * Failures are logged and reported the same way as in the other operations here, and an opened
 * connection is closed in finally.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import java.io.IOException;

import app.lock.ble.LockError;
import app.device.lock.DeviceControl;
import app.device.lock.LegacyLockAdapter;
import app.lock.protocol.BaseCommand;
import comm.lock.response.LockCommand;
import app.mobile.client.lock.protocol.bluetooth.command.SettingsCommand;
import app.mobile.client.lock.protocol.bluetooth.command.StateWriteCommand;

import timber.log.Timber;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;

/**
 * Thread for saving device configuration state.
 */
public final class ConfigurationSaver implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** Device control holding the configuration. */
    public final DeviceControl session;

    public ConfigurationSaver(BtSetCommunicator communicator, DeviceControl session) {
        this.communicator = communicator;
        this.session = session;
    }

    /**
     * Write state and settings to the lock.
     */
    @Override
    public final void run() {
        BaseCommand connection = null;
        try {
            Timber.i("%s save configuration to %s", communicator, communicator.session.device.getAddress());
            // The connection uses communicator.session, not this class's session field, which only
            // supplies the configuration handle.
            connection = communicator.createConnection(communicator.session);
            // A handle of any other type throws ClassCastException, which the generic catch
            // reports as UNKNOWN.
            LegacyLockAdapter adapter = (LegacyLockAdapter) session.getHandle();
            LockCommand stateWriteCommand = new StateWriteCommand(adapter.parameters);
            LockCommand settingsWriteCommand = new SettingsCommand(adapter.configuration);
            // State is written before settings; if the state write throws, the settings are never
            // sent and onConfigSet is not called.
            stateWriteCommand.send(null, connection);
            settingsWriteCommand.send(null, connection);
            communicator.onConfigSet(true);
        } catch (LockException e) {
            Timber.w(
                    e,
                    "BT got LockException when saving configuration."
            );
            communicator.handleLockException(e);
        } catch (IOException e) {
            Timber.w(
                    e,
                    "BT got IOException when when saving configuration."
            );
            communicator.onSettingsResult((short) 1, LockError.CONNECTION_FAILED);
        } catch (Exception e) {
            Timber.w(
                    e,
                    "BT got Exception when saving configuration."
            );
            communicator.onSettingsResult((short) 1, LockError.UNKNOWN);
        } finally {
            // Clean up any connection resources
            if (connection != null) {
                connection.close();
            }
        }
    }
}
