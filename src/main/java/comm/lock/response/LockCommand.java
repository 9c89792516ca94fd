/*
 * Base for lock commands: send() writes one request frame to a LockConnection's output, flushes
 * it, then calls connect() to read the reply from the same connection's input. The default
 * connect() keeps only the status header and throws unless its code is 1. Subclasses supply the
 * command code and usually override connect() to parse the reply body.
 */
package comm.lock.response;

import java.io.DataOutputStream;
import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import comm.lock.bluetooth.LockConnection;

public abstract class LockCommand {
    public LockStatus status;

    public void send(LicenseToken token, BaseCommand connection) throws IOException {
        LockConnection conn = ((LockConnection) connection);
        writeCommand(conn.output);
        conn.output.flush();
        connect(token, connection);
    }

    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        status = new LockStatus(((LockConnection) connection).input);
        status.verifyStatus();
    }

    public abstract int getCommandCode();

    public byte[] getPayload() throws IOException {
        return null;
    }

    public void writePayload(DataOutputStream stream) throws IOException {
        byte[] payload = getPayload();
        if (payload != null) {
            // Frame example: code 0x36 with payload {7, 8} is written as 00 36, 00 00 00 02, 07
            // 08, then the trailer byte.
            stream.writeInt(payload.length);
            stream.write(payload);
        } else {
            stream.writeInt(0);
        }
    }

    public void writeCommand(DataOutputStream stream) throws IOException {
        stream.writeShort(getCommandCode());
        writePayload(stream);
        // write(int) emits only the low byte, so the trailer is one byte, 00 by default.
        stream.write(getTrailer());
    }

    public int getTrailer() {
        return 0;
    }
}
