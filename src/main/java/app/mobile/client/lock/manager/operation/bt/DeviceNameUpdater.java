/*
 * Runnable that picks a device name from the lock type in a settings response and stores it on the
 * communicator's lock record through the data manager.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import comm.lock.response.SettingsResponse;

/**
 * Runnable for updating device name.
 */
public final class DeviceNameUpdater implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** The response. */
    public final SettingsResponse response;

    public DeviceNameUpdater(BtSetCommunicator communicator, SettingsResponse response) {
        this.communicator = communicator;
        this.response = response;
    }

    @Override
    public final void run() {
        // Types 1 to 4 each map to their own name; any other value, such as 0 or 5, falls back to
        // the type 1 name.
        communicator.dataManager.setDeviceName(
                communicator.lockInfo,
                response.settings.lockType == 1 ? "CareLock Standard" :
                        response.settings.lockType == 2 ? "CareLock Gate" :
                                response.settings.lockType == 3 ? "CareLock ASSA 2000" :
                                        response.settings.lockType == 4 ? "CareLock 4k" :
                                                "CareLock Standard");
    }
}
