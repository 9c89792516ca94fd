/*
 * Parses the reply to command 0x32 into a new LockConfiguration held in the outer settings field.
 * Unlike the other replies here, the header is stored in the inherited status field before it is
 * verified. As a result, status is set even when the code is not 1 and LockException is thrown.
 */
package comm.lock.response;

import java.io.DataInputStream;
import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import app.lock.protocol.LockConfiguration;
import comm.lock.bluetooth.LockConnection;

public class SettingsResponse extends LockCommand {

    public LockConfiguration settings = null;

    public class Settings2 extends LockStatus {

        public Settings2(DataInputStream stream) throws IOException {
            super(stream);

            SettingsResponse.this.status = this;
            verifyStatus();

            LockConfiguration settings = new LockConfiguration();
            SettingsResponse.this.settings = settings;
            // Flag bytes count as true only when exactly 1; the shorts are read signed.
            settings.mountedRight = stream.read() == 1;
            settings.motorOption = stream.read() == 1;
            settings.batteryGoodLevelThreshold = stream.readShort();
            settings.batteryBadLevelThreshold = stream.readShort();
            settings.sessionMaxTime = stream.readShort();
            settings.minimumWakeTime = stream.readShort();
            settings.soundEnabled = stream.read() == 1;
            settings.lockType = stream.readByte();
            // Fills the array that settings.serialNumber already holds; read(byte[]) may return
            // before filling all of it.
            stream.read(settings.serialNumber);

            try {
                // batteryLowLevel is optional and read only when bytes remain; a failure here is
                // logged, not thrown.
                if (stream.available() > 0) {
                    settings.batteryLowLevel = stream.readShort();
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "********exception read = ");
            }



            timber.log.Timber.i(SettingsResponse.this.settings.toString());

        }
    }

    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        Settings2 settings = new Settings2(((LockConnection) connection).input);
        settings.verifyStatus();
    }

    @Override
    public int getCommandCode() {
        return 0x32;
    }
}
