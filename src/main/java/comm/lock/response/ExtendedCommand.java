package comm.lock.response;

import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;

/**
 * A command that runs the lock's motor. After the status reply it asks for the operation's
 * progress (command 12) until the lock reports it done, and fails when the lock reports that the
 * operation did not succeed.
 */
public abstract class ExtendedCommand extends LockCommand {

    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        super.connect(token, connection);
        OperationResponse operation = new OperationResponse();
        do {
            operation.send(token, connection);
        } while (operation.inProgress);
        if (!operation.operationSucceeded) {
            throw new LockException("Lock operation failed: " + operation.message);
        }
    }
}
