/*
 * Handles command 12, whose reply reports whether an operation is still running and whether it
 * succeeded. The inner Operation constructor forces its status to pass. With fewer than two extra
 * bytes it records an in-progress placeholder; otherwise it reads two flag bytes and an optional
 * eight-byte message into the outer fields. connect() counts replies in successCount and turns
 * LockException code 232 into an in-progress result for up to five retries, tracked in retryCount;
 * other codes are rethrown.
 */
package comm.lock.response;

import java.io.DataInputStream;
import java.io.IOException;

import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import comm.lock.bluetooth.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;

public class OperationResponse extends LockCommand {
    public boolean operationSucceeded;
    public boolean inProgress;
    public String message;
    public class Operation extends LockStatus {
        public Operation(DataInputStream stream) throws IOException {
            super(stream);
            forceStatus = true;
            // successCount rises on each connect and clears when a full payload is parsed or when it throws.
            // Once four calls pass without one, the next throws.
            if (successCount >= 4) { successCount = 0; throw new LockException(statusCode); }
            else{
                // With extraLength 0 or 1 no body is read, and message gets "1", the same value
                // the retry path sets.
                if (extraLength < 2) {
                    inProgress = true;
                    operationSucceeded = false;
                    message = "1";
                    timber.log.Timber.i("Empty status response!");
                    return;
                }
            }

            successCount = 0;
            retryCount = 0;
            inProgress = stream.read() == 1;
            operationSucceeded = stream.read() == 1;
            timber.log.Timber.i("operationSucceeded: %s", operationSucceeded);

            if (extraLength > 2) {
                timber.log.Timber.i("Status response > 2, %s", extraLength);
                // Reads up to eight bytes into a fixed buffer and decodes them with the platform
                // default charset.
                byte[] msg = new byte[8];
                stream.read(msg);
                message = new String(msg);
            } else {
                message = null;
            }
        }
    }

    public int successCount =0;
    public int retryCount =0;
    @Override
    public void connect(LicenseToken token, BaseCommand connection) throws IOException {
        OperationResponse.Operation op = null;
        try {
            op = new OperationResponse.Operation(((LockConnection) connection).input);
            op.verifyStatus();
            // A full payload zeroes successCount in the constructor before this increment, leaving
            // it at 1. Three empty replies then raise it to 4, and the next reply throws from the
            // constructor.
            successCount++;
        }catch (LockException lockException){
            if(retryCount < 5) {
                timber.log.Timber.i("----------------before LockException exception ----------------");
                if (lockException.errorCode == 232) {
                    timber.log.Timber.i("----------------run LockException exception ----------------");
                    inProgress = true;
                    operationSucceeded = false;
                    message = "1";
                    // When the constructor throws, op is still null and this step is skipped.
                    if(op!=null){
                        op.forceStatus = true;
                        op.verifyStatus();
                    }
                    retryCount ++;
                    timber.log.Timber.i("retry after exception: %s", retryCount);
                } else {
                    throw lockException;
                }
            }else{
                operationSucceeded = false;
                op.forceStatus = true;
                op.verifyStatus();
                retryCount = 0;
            }
        }
    }

    @Override
    public int getCommandCode() {
        return 12;
    }
}
