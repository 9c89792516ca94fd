package app.mobile.client.lock.protocol.bluetooth.command;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.lock.protocol.LockConfiguration;
import comm.lock.response.LockCommand;

/**
 * Writes the lock configuration (command 0x33), in the layout SettingsResponse reads with 0x32.
 */
public class SettingsCommand extends LockCommand {

    public final LockConfiguration settings;

    public SettingsCommand(LockConfiguration settings) {
        this.settings = settings;
    }

    @Override
    public int getCommandCode() {
        return 0x33;
    }

    @Override
    public byte[] getPayload() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(settings.mountedRight ? 1 : 0);
        out.write(settings.motorOption ? 1 : 0);
        out.writeShort(settings.batteryGoodLevelThreshold);
        out.writeShort(settings.batteryBadLevelThreshold);
        out.writeShort(settings.sessionMaxTime);
        out.writeShort(settings.minimumWakeTime);
        out.write(settings.soundEnabled ? 1 : 0);
        out.write(settings.lockType);
        out.write(settings.serialNumber);
        // -2 means the lock never reported the field
        if (settings.batteryLowLevel != -2) {
            out.writeShort(settings.batteryLowLevel);
        }
        return bytes.toByteArray();
    }
}
