package app.mobile.client.lock.protocol.bluetooth.command;

import java.io.IOException;

import app.device.lock.DeviceListener;
import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import app.sync.ReferenceDataLoader;
import comm.lock.response.LockCommand;

/**
 * Opens a session like ConnectCommand, then puts the lock in firmware upgrade mode (command 0x40),
 * ready for FirmwareSender.
 */
public class UpgradeCommand extends ConnectCommand {

    public UpgradeCommand(LicenseToken license, boolean reconnect, LockCommand command,
                          ReferenceDataLoader referenceDataLoader, DeviceListener listener) {
        super(license, reconnect, command, referenceDataLoader, listener);
    }

    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        super.connect(token, connection);
        new LockCommand() {
            @Override
            public int getCommandCode() {
                return 0x40;
            }
        }.send(token, connection);
    }
}
