/*
 * Lock operation that opens a lock using a key stored in its TBDN. start decodes the Base64 key,
 * splits it at the first newline into header and body, and hands both with the TBDN address to a
 * GearLockAuthTask on a new thread. That task stores its connection in gearLockConnection and
 * calls finish when done. onError reports a failed result for the stored address, and finish
 * clears pending timeouts and closes any open connection.
 */
package comm.gearlock;

import android.util.Base64;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.lock.ble.operation.LockOperation;
import app.bluetooth.link.BtChannel;
import app.bluetooth.link.LockConnectionThread;
import app.bluetooth.link.Message;
import app.sync.AlarmAndPresenceActions;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;

public class GearLockCommunicator extends LockOperation {
    public String address;
    /**
     * Set by GearLockAuthTask on its own thread and read by finish. It stays null if start never
     * reaches the auth task.
     */
    public LockConnectionThread gearLockConnection;

    public GearLockCommunicator(DataManager dataManager, AlarmAndPresenceActions presenceActions) {
        super(dataManager, presenceActions);
    }

    @Override
    public void abort() {
        //This command cannot be aborted
    }

    @Override
    public void finish() {
        // Pending timeout callbacks are dropped first, so none of them run after the operation
        // ends.
        timeoutHandler.removeCallbacksAndMessages(null);
        // Close the connection if one was opened
        LockConnectionThread gearLockConnection = this.gearLockConnection;
        if (gearLockConnection != null) {
            // Message 5 is sent before the channel closes, the same order
            // GearLockSettings.releaseConnection uses; the worker drops its channel on message 5.
            BtChannel channel = gearLockConnection.channel;
            gearLockConnection.commandQueue.put(new Message(5));
            channel.close();
        }
    }

    @Override
    public void start(Person person, DeviceSession session, LockManager.LockAction lockAction, LockCallback listener, LockInfo lockInfo) {
        super.start(person, session, lockAction, listener, lockInfo);
        TBDN tbdn = lockInfo.getTBDN();

        address = tbdn.getAddress();

        byte[] bytes = Base64.decode(tbdn.getKey(), Base64.NO_WRAP);

        // The decoded key holds two parts separated by a newline
        GearLockKeys keys = new GearLockKeys();
        if (bytes != null) {
            int separatorIdx = 0;
            // Stops at the first newline, so any later newline stays inside the body. For example,
            // bytes a b newline c d give header ab and body cd, each of length 2. A trailing
            // newline gives an empty but non-null body, which still passes the check below.
            while (separatorIdx < bytes.length && bytes[separatorIdx] != '\n') {
                ++separatorIdx;
            }

            if (separatorIdx < bytes.length) {
                keys.headerBytes = new byte[separatorIdx];
                keys.bodyBytes = new byte[bytes.length - separatorIdx - 1];

                System.arraycopy(bytes, 0, keys.headerBytes, 0, separatorIdx);
                System.arraycopy(bytes, separatorIdx + 1, keys.bodyBytes, 0, bytes.length - separatorIdx - 1);
            }
        }

        // With no newline both parts stay null, so the operation fails with UNKNOWN and no thread
        // is started.
        if (keys.headerBytes == null || keys.bodyBytes == null) {
            timber.log.Timber.e("Could not create GearLock key", new Object[0]);
            onError(LockError.UNKNOWN);
        } else {
            new Thread(new GearLockAuthTask(this, address, keys)).start();
        }
    }

    @Override
    public void onError(LockError status) {
        // The status goes in as the fourth argument, after the values 0 and 1. The address is
        // whatever start stored, or null if start has not run.
        short errorType = 0;

        onOperationResult(address, errorType, (short) 1, status, 0, null, null, null, null);
    }

    @Override
    public String toString() {
        return "GearLock";
    }

    public class GearLockKeys {
        public byte[] headerBytes = null;
        public byte[] bodyBytes = null;
    }
}
