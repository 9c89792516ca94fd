/*
 * Decodes the status header that starts every lock reply. The header holds a command id, a status
 * code, a battery word carrying two flag bits, a six-byte timestamp and, when more bytes are
 * available, a 4-byte length of the extra data that follows. Headers with command id 2 count as
 * bad messages: their extra bytes are skipped and the next header is read. verifyStatus() lets
 * status 1 pass and throws LockException for any other code, unless forceStatus is set, in which
 * case the code is rewritten to 1.
 */
package comm.lock.response;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;

public class LockStatus {
    public int cmdId;
    public int statusCode;
    public int batteryLevel;
    public int badBatt = -1;
    public int lowBatt = -1;
    public Date time;
    public boolean forceStatus = false;
    public int extraLength;

    public LockStatus(DataInputStream stream) throws IOException {
        readFrom(stream);
    }

    // read status struct from stream
    public void readFrom(DataInputStream stream) throws IOException {
        readStatus(stream);
        while (cmdId == 2) {
            timber.log.Timber.i("Skipping bad message.");
            stream.skipBytes(extraLength);
            readStatus(stream);
        }
    }

    private void readStatus(DataInputStream stream) throws IOException {
        // read latest status
        cmdId = stream.readShort();
        timber.log.Timber.i("cmdId= %s", cmdId);
        statusCode = stream.readShort();
        timber.log.Timber.i("statusCode= %s", statusCode);

        short level = stream.readShort();
        timber.log.Timber.i("level= %s", (int) level);

        // Bit 14 is the bad-battery flag and bit 15 the low-battery flag. A raw word 0x4064 gives
        // badBatt 1, lowBatt 0 and, after the 0x3fff mask, batteryLevel 100.
        badBatt = (level >>> 14) & 0x0001;
        lowBatt = (level >>> 15) & 0x0001;

        level &= 0x3fff;
        batteryLevel = level;

        timber.log.Timber.i("batteryLevel= %s", batteryLevel);
        timber.log.Timber.i("badBatt= %s", badBatt);
        timber.log.Timber.i("lowBatt= %s", lowBatt);

        // Each field is one unsigned byte and the year is an offset from 2000. Milliseconds are
        // not set, so they keep the value taken from the current time.
        int year = stream.read() + 2000;
        int month = stream.read();
        int day = stream.read();
        int hour = stream.read();
        int min = stream.read();
        int sec = stream.read();

        // gregorian calendar expects month 0-11
        month--;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);

        time = calendar.getTime();

        // read remaining bytes
        if (stream.available() > 0) {
            // With no bytes left, extraLength keeps its earlier value, such as the length from a
            // skipped bad message.
            extraLength = stream.readInt();
        }
    }

    public void verifyStatus() throws LockException {
        if (forceStatus) {
            if (statusCode != 1) statusCode = 1;
        } else if (statusCode != 1) {
            throw new LockException(statusCode);
        }
    }
}
