/*
 * Runnable that stores the battery level from a settings response on the communicator's lock
 * record through the data manager.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import comm.lock.response.SettingsResponse;

/**
 * Runnable for updating battery level.
 */
public final class BattLevelUpdater implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** The response. */
    public final SettingsResponse response;

    public BattLevelUpdater(BtSetCommunicator communicator, SettingsResponse response) {
        this.communicator = communicator;
        this.response = response;
    }

    @Override
    public final void run() {
        // A response with a null status stores -1 in place of a level.
        communicator.dataManager.setBattLevel(
                communicator.lockInfo,
                response.status != null ? response.status.batteryLevel : -1
        );
    }
}
