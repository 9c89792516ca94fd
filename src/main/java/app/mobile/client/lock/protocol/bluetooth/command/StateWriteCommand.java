package app.mobile.client.lock.protocol.bluetooth.command;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.lock.protocol.LockParameters;
import comm.lock.response.LockCommand;

/**
 * Writes the motor timing parameters (command 0x37), in the layout BoostTimeResponse reads with
 * 0x36.
 */
public class StateWriteCommand extends LockCommand {

    public final LockParameters parameters;

    public StateWriteCommand(LockParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public int getCommandCode() {
        return 0x37;
    }

    @Override
    public byte[] getPayload() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(parameters.minTimeLock);
        out.writeShort(parameters.minTimeUnlock);
        out.writeShort(parameters.maxTimeLock);
        out.writeShort(parameters.maxTimeUnlock);
        out.writeShort(parameters.bumpLimitLock);
        out.writeShort(parameters.slopeLimitLock);
        out.writeShort(parameters.bumpLengthLock);
        out.writeShort(parameters.bumpLimitUnlock);
        out.writeShort(parameters.slopeLimitUnlock);
        out.writeShort(parameters.bumpLengthUnlock);
        out.writeShort(parameters.hardDropLimit);
        out.writeShort(parameters.hardCurrentLimit);
        out.writeShort(parameters.hardCurrentDerivateUnlock);
        // -2 means the lock never reported the field
        if (parameters.hardCurrentBoostTime != -2) {
            out.write(parameters.hardCurrentBoostTime);
            if (parameters.holdTimeUnlock != -2) {
                out.writeShort(parameters.holdTimeUnlock);
            }
        }
        return bytes.toByteArray();
    }
}
