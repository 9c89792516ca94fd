/*
 * Runnable that stores the serial number from a lock's settings response on the communicator's
 * lock record through the data manager, and runs on the data manager thread.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import comm.lock.response.SettingsResponse;

/**
 * Runnable for updating serial number.
 */
public final class ActionRealmProxy implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** The response. */
    public final SettingsResponse response;

    public ActionRealmProxy(BtSetCommunicator communicator, SettingsResponse response) {
        this.communicator = communicator;
        this.response = response;
    }

    @Override
    public final void run() {
        // The serial number field is wrapped in a new String before it is stored.
        communicator.dataManager.setSerialNumber(
                communicator.lockInfo,
                new String(response.settings.serialNumber)
        );
    }
}
