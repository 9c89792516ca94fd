package app.mobile.client.lock.manager.operation.bt;

import bt.lock.operation.BtSetCommunicator;
import app.lock.protocol.ProgramInfo;
import comm.lock.response.StateResponse;

/**
 * Runnable for updating firmware version.
 */
public final class FirmwareVersionUpdater implements Runnable {

    /** Reference to parent. */
    public final BtSetCommunicator communicator;
    /** The response. */
    public final StateResponse response;

    public FirmwareVersionUpdater(BtSetCommunicator communicator, StateResponse response) {
        this.communicator = communicator;
        this.response = response;
    }

    @Override
    public final void run() {
        // Builds e.g. NEC 2.1.3 and BC 1.4 into "H1793_S1793_NEC2.1.3_BC1.4.0". The BC part always
        // ends in ".0".
        ProgramInfo info = response.stateInfo;
        StringBuffer buffer = new StringBuffer();
        // If info is null, the first field read throws after the fixed prefix is appended, and
        // nothing is stored.
        try {
            buffer.append("H");
            buffer.append("1793_");
            buffer.append("S");
            buffer.append("1793_");
            buffer.append("NEC");
            buffer.append(String.valueOf(info.programVersion));
            buffer.append(".");
            buffer.append(String.valueOf(info.programSubversion));
            buffer.append(".");
            buffer.append(String.valueOf(info.programBuild));
            buffer.append("_BC");
            buffer.append(String.valueOf(info.bc4Major));
            buffer.append(".");
            buffer.append(String.valueOf(info.bc4Minor));
            buffer.append(".");
            buffer.append("0");
        } catch (Exception e) {
            // Store nothing rather than a partial version string.
            return;
        }
        communicator.dataManager.setInstalledFirmwareVersion(
                communicator.lockInfo,
                buffer.toString()
        );
    }
}
