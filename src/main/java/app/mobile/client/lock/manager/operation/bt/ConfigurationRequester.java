/*
 * Runnable that opens one connection to a lock and reads its settings, boost time and state, then
 * hands out the results. Five updaters and a lock info refresh are queued on the data manager
 * thread, and the combined configuration goes straight to the communicator. Failures are logged
 * and passed to the communicator, either as a lock exception handoff or as a settings result with
 * code 1. A connection that was opened is closed in the finally block.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import java.io.IOException;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockError;
import app.device.lock.LegacyLockAdapter;
import comm.lock.response.BoostTimeResponse;
import comm.lock.response.SettingsResponse;
import comm.lock.response.StateResponse;
import comm.lock.bluetooth.LockConnection;

import timber.log.Timber;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;

/**
 * Thread for requesting device configuration and state.
 */
public final class ConfigurationRequester implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** Device session to use. */
    public final DeviceSession session;

    public ConfigurationRequester(BtSetCommunicator communicator, DeviceSession session) {
        this.communicator = communicator;
        this.session = session;
    }

    /**
     * Read settings, boost time and state from the lock and store them.
     */
    @Override
    public final void run() {
        // Declared outside the try so the finally block can close it; it stays null if anything
        // fails before the connection is built, and then nothing is closed.
        LockConnection connection = null;

        try {
            String address = session.device.getAddress();
            Timber.i("%s Getting configuration from %s", communicator, address);
            SettingsResponse settings = new SettingsResponse();
            BoostTimeResponse boosterTime = new BoostTimeResponse();
            StateResponse state = new StateResponse();
            connection = new LockConnection(address, false);
            // Send commands
            settings.send(null, connection);
            boosterTime.send(null, connection);
            state.send(null, connection);
            // Store the results
            LegacyLockAdapter configuration =
                    new LegacyLockAdapter(settings.settings, boosterTime.boostSettings, state.stateInfo);
            // The updaters only receive the response objects; the data manager applies them later
            // on its own thread, so this method does not wait for the stores.
            communicator.dataManager.runOnDataManagerThread(
                    new FirmwareVersionUpdater(communicator, state));
            communicator.dataManager.runOnDataManagerThread(new BattLevelUpdater(communicator, settings));
            communicator.dataManager.runOnDataManagerThread(new BattStatusUpdater(communicator, settings));
            communicator.dataManager.runOnDataManagerThread(new ActionRealmProxy(communicator, settings));
            communicator.dataManager.runOnDataManagerThread(new DeviceNameUpdater(communicator, settings));
            communicator.dataManager.runOnDataManagerThread(() -> communicator.onLockInfoUpdated(communicator.lockInfo));
            // Runs on this worker thread right away, possibly before the queued stores have been
            // applied.
            communicator.onConfigReceived(configuration);
            // Clear handler
            communicator.clearHandler();
        } catch (LockException e) {
            Timber.w(
                    e,
                    "BT got LockException when requesting operation."
            );
            communicator.handleLockException(e);
        } catch (IOException e) {
            Timber.w(
                    e,
                    "BT got IOException when requesting configuration."
            );
            communicator.onSettingsResult((short) 1, LockError.CONNECTION_FAILED);
        } catch (Exception e) {
            Timber.w(
                    e,
                    "BT got Exception when requesting configuration."
            );
            communicator.onSettingsResult((short) 1, LockError.UNKNOWN);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }
}
