/*
 * Background step that authenticates against a lock. It opens a LockConnectionThread to the given
 * address, stores it on the communicator and sends the two key parts. On success it reads one
 * value whose range decides a level passed on through onOperationResult. Each failure code becomes
 * a LockError for communicator.onError, and finish always runs last.
 */
package comm.gearlock;

import app.lock.ble.LockError;
import app.bluetooth.link.LockConnectionThread;

public final class GearLockAuthTask implements Runnable {
    public final GearLockCommunicator communicator;
    public final String address;
    public final GearLockCommunicator.GearLockKeys keys;

    @Override
    public final void run() {
        LockError reason = LockError.UNKNOWN;

        try {
            // Stored on the communicator before connecting, so finish in the finally block can
            // close it even if connect throws.
            communicator.gearLockConnection = new LockConnectionThread(address);
            if (communicator.gearLockConnection.connect()) {
                int result = communicator.gearLockConnection.sendOpen(keys.headerBytes, keys.bodyBytes);
                // Result 0 means success. -2 maps to INVALID_KEYS, -1 and -4 map to
                // CONNECTION_FAILED, and -5 or any other code maps to UNKNOWN.
                switch (result) {
                    case 0:
                        int auxData = communicator.gearLockConnection.requestData((short) 87, 39);
                        byte temp = 0;

                        // A value from 1 to 2200 gives 2, anything else up to 2500 gives 1, and
                        // anything above 2500 gives 0. Zero and negative values fall into the
                        // second branch, so 0 gives 1, 2000 gives 2 and 2400 gives 1.
                        if (auxData > 0 && auxData <= 2200) {
                            temp = 2;
                        } else if (auxData <= 2500) {
                            temp = 1;
                        }

                        // The level goes in as the seventh argument, and the status is passed as
                        // null.
                        communicator.onOperationResult(communicator.address, (short) 0, (short) 0, null, 0, null, (short) temp, null, null);
                        break;
                    case -2:
                        timber.log.Timber.e("Could not create GearLock RET_NO_RIGHTS", new Object[0]);
                        communicator.onError(LockError.INVALID_KEYS);
                        break;
                    case -5:
                        timber.log.Timber.e("Could not create GearLock RET_UNKNOWN", new Object[0]);
                        communicator.onError(reason);
                        break;
                    case -4:
                        timber.log.Timber.e("Could not create GearLock RET_NO_CONNECTION", new Object[0]);
                        communicator.onError(LockError.CONNECTION_FAILED);
                        break;
                    case -1:
                        timber.log.Timber.e("Could not create GearLock RET_ERROR", new Object[0]);
                        communicator.onError(LockError.CONNECTION_FAILED);
                        break;
                    default:
                        timber.log.Timber.e("Could not create GearLock RET_DEFAULT", new Object[0]);
                        communicator.onError(reason);
                }
            } else {
                communicator.onError(LockError.CONNECTION_FAILED);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception in GearLock", new Object[0]);
            communicator.onError(reason);
        } finally {
            communicator.finish();
        }
    }

    public GearLockAuthTask(GearLockCommunicator communicator, String address, GearLockCommunicator.GearLockKeys keys) {
        this.communicator = communicator;
        this.address = address;
        this.keys = keys;
    }
}
