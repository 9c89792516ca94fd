/*
 * Settings operation for the lock that runs each step on a new thread: start launches
 * GearLockConnectTask and applyConfig launches GearLockSendDataTask. The connect task fills in
 * address and the send task reads it, so applyConfig relies on start's task having set it first.
 * The timeout, connect-failed and disconnect callbacks do nothing.
 */
package comm.gearlock;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.device.lock.DeviceControl;
import app.lock.ble.operation.LockSettingsOperation;
import app.bluetooth.link.LockConnectionThread;
import app.bluetooth.link.Message;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;

public class GearLockSettings extends LockSettingsOperation {
    public String address;

    public GearLockSettings(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void start(LockInfo lockInfo, DeviceSession session, LockCallback listener) {
        super.start(lockInfo, session, listener);
        new Thread(new GearLockConnectTask(this, session)).start();
    }

    @Override
    public void applyConfig(DeviceControl control) {
        new Thread(new GearLockSendDataTask(this, control)).start();
    }

    /**
     * Both tasks call this in their finally blocks. It clears the handler before queuing message 5
     * and closing the channel.
     */
    public final void releaseConnection(LockConnectionThread connection) {
        clearHandler();
        connection.commandQueue.put(new Message(5));
        connection.channel.close();
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onConnectFailed(String status) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public String toString() {
        return "GearLockSettings";
    }
}
