/*
 * Runnable that turns the battery flags of a settings response into a battery status and stores it
 * on the communicator's lock record through the data manager.
 */
package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import comm.lock.response.SettingsResponse;

import se.dravavia.android.network.dtos.LockDto;

/**
 * Runnable for updating battery status.
 */
public final class BattStatusUpdater implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** The response. */
    public final SettingsResponse response;

    public BattStatusUpdater(BtSetCommunicator communicator, SettingsResponse response) {
        this.communicator = communicator;
        this.response = response;
    }

    @Override
    public final void run() {
        // badBatt is checked first, so badBatt 1 gives Critical even when lowBatt is also 1.
        // lowBatt 1 alone gives Low, and a null status or both flags other than 1 give OK.
        communicator.dataManager.setBattStatus(
                communicator.lockInfo,
                response.status != null && response.status.badBatt == 1 ?
                        LockDto.BatteryStatus.Critical :
                        response.status != null && response.status.lowBatt == 1 ?
                                LockDto.BatteryStatus.Low : LockDto.BatteryStatus.OK
        );
    }
}
