/*
 * Parses the lock's reply to command 0x36: a status header, then thirteen 16-bit settings, then up
 * to two optional trailing values. Whether those trailing values are present is judged by how many
 * bytes available() reports. The inner BoostTime class parses in its constructor and stores a new
 * LockParameters in the outer boostSettings field. That field stays null until a reply with status
 * 1 is read, because any other status throws LockException before the field is assigned.
 */
package comm.lock.response;

import java.io.DataInputStream;
import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import app.lock.protocol.LockParameters;
import comm.lock.bluetooth.LockConnection;

public class BoostTimeResponse extends LockCommand {

    @Override
    public int getCommandCode() {
        return 0x36;
    }

    public class BoostTime extends LockStatus {
        public BoostTime(DataInputStream stream) throws IOException {
            super(stream);
            verifyStatus();

            LockParameters boostSettings = new LockParameters();
            BoostTimeResponse.this.boostSettings = boostSettings;
            // Masking with 0xffff reads each value unsigned, so a raw 0xFFFF gives 65535 rather
            // than -1.
            boostSettings.minTimeLock = stream.readShort() & 0xffff;
            boostSettings.minTimeUnlock = stream.readShort() & 0xffff;
            boostSettings.maxTimeLock = stream.readShort() & 0xffff;
            boostSettings.maxTimeUnlock = stream.readShort() & 0xffff;
            boostSettings.bumpLimitLock = stream.readShort() & 0xffff;
            boostSettings.slopeLimitLock = stream.readShort() & 0xffff;
            boostSettings.bumpLengthLock = stream.readShort() & 0xffff;
            boostSettings.bumpLimitUnlock = stream.readShort() & 0xffff;
            boostSettings.slopeLimitUnlock = stream.readShort() & 0xffff;
            boostSettings.bumpLengthUnlock = stream.readShort() & 0xffff;
            boostSettings.hardDropLimit = stream.readShort() & 0xffff;
            boostSettings.hardCurrentLimit = stream.readShort() & 0xffff;
            boostSettings.hardCurrentDerivateUnlock = stream.readShort() & 0xffff;

            //read hard current boost time
            try {
                if (stream.available() > 0) {
                    timber.log.Timber.i("Read hardCurrentBoostTime: %s",stream.available());
                    // The boost time byte is read only when exactly three bytes remain, that byte
                    // plus a two-byte hold time. With two bytes left it is not read and the field
                    // keeps its prior value.
                    if (stream.available() == 3) {
                        boostSettings.hardCurrentBoostTime = stream.read();
                    }
                    timber.log.Timber.i("Read hardCurrentBoostTime: %s",boostSettings.hardCurrentBoostTime);
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "********hardCurrentBoostTime read = ");
            }

            //read hold time for unlock
            int available = 0;
            try {
                if (stream.available() > 0) {
                    available = stream.available();
                    timber.log.Timber.i("Read holdTimeUnlock: %s",available);
                    // A boost-time byte of 0xfe means the remaining bytes are drained instead of
                    // read as the hold time. Example: trailing bytes 05 00 0A give boost time 5
                    // and hold time 10.
                    if((boostSettings.hardCurrentBoostTime & 0xff) != 0xfe) {
                        if (available == 2)
                            boostSettings.holdTimeUnlock = stream.readShort();
                    } else {
                        for (int i = 0; i < available; i++)
                            stream.read();
                    }
                    timber.log.Timber.i("Read holdTimeUnlock: %s",boostSettings.holdTimeUnlock);
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "********holdTimeUnlock read = ");
            }

            timber.log.Timber.i(BoostTimeResponse.this.boostSettings.toString());
        }
    }

    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        BoostTime time = new BoostTime(((LockConnection) connection).input);
        // The status was already verified in the constructor; this override never assigns the
        // inherited status field.
        time.verifyStatus();
    }


    public LockParameters boostSettings = null;
}
