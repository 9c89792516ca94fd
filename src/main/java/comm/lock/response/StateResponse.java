/*
 * Parses the reply to command 0x3c. After a status header that must be 1, nine single bytes give
 * the program version, subversion and build, bc4Major and bc4Minor, and the program and hardware
 * type codes as high and low bytes. They are stored in a new ProgramInfo in the outer stateInfo
 * field.
 */
package comm.lock.response;

import java.io.DataInputStream;
import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import app.lock.protocol.ProgramInfo;
import comm.lock.bluetooth.LockConnection;

public class StateResponse extends LockCommand {

    @Override
    public int getCommandCode() {
        return 0x3c;
    }

    public class State extends LockStatus {
        public State(DataInputStream stream) throws IOException {
            super(stream);
            verifyStatus();

            ProgramInfo info = new ProgramInfo();
            StateResponse.this.stateInfo = info;
            // Each read() yields 0 to 255, or -1 once the stream has ended.
            info.programVersion = stream.read();
            info.programSubversion = stream.read();
            info.programBuild = stream.read();
            info.bc4Major = stream.read();
            info.bc4Minor = stream.read();
            info.programTypeCodeHigh = stream.read();
            info.programTypeCodeLow = stream.read();
            info.hardwareTypeHigh = stream.read();
            info.hardwareTypeLow = stream.read();

            timber.log.Timber.i(StateResponse.this.stateInfo.toString());
        }
    }

    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        State state = new State(((LockConnection) connection).input);
        state.verifyStatus();
    }

    public ProgramInfo stateInfo = null;
}
