/*
 * First settings step for a lock. It connects to the session's device, reads two values, queues
 * updates to the lock's stored info on the data manager thread, and hands a fixed config to
 * onConfigReceived. The colon-free address it writes to settings.address is the one
 * GearLockSendDataTask later connects to, so applyConfig relies on this task having run. Any
 * failure reports (1, CONNECTION_FAILED), and the connection is released in every case.
 */
package comm.gearlock;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockError;
import app.device.lock.NullLockAdapter;
import app.bluetooth.link.LockConnectionThread;
import app.bluetooth.link.ResultInfo;

public final class GearLockConnectTask implements Runnable {
    public final GearLockSettings settings;
    public final DeviceSession session;

    @Override
    public final void run() {
        LockError reason = LockError.CONNECTION_FAILED;
        settings.address = session.device.getAddress();

        // Remove ':' from the MAC address
        settings.address = settings.address.replace(":", "");
        LockConnectionThread connect = new LockConnectionThread(settings.address);
        try {
            if (connect.connect()) {

                // This one reading feeds both the battery level task and the battery status task.
                int battLevel = connect.requestData((short) 87, 39);
                int version = connect.requestData((short) 99, 48);
                // The updates are only queued, so onLockInfoUpdated is queued after them
                // and runs once they are stored.
                settings.dataManager.runOnDataManagerThread(new GearLockFirmwareTask(settings, version));
                settings.dataManager.runOnDataManagerThread(new GearLockBattLevelTask(settings, battLevel));
                settings.dataManager.runOnDataManagerThread(new GearLockBattStatusTask(settings, battLevel));
                settings.dataManager.runOnDataManagerThread(new GearLockSerialTask(settings, session));
                settings.dataManager.runOnDataManagerThread(new GearLockNameTask(settings));
                settings.dataManager.runOnDataManagerThread(new Runnable() {
                    @Override
                    public void run() {
                        settings.onLockInfoUpdated(settings.lockInfo);
                    }
                });
                NullLockAdapter adapter = new NullLockAdapter(new ResultInfo());
                adapter.value = 10;
                // Called right after queuing, so it may run before the queued updates have been
                // stored.
                settings.onConfigReceived(adapter);
            } else {
                settings.onSettingsResult((short) 1, reason);
            }
        } catch (Exception e) {
            settings.onSettingsResult((short) 1, reason);
        } finally {
            settings.releaseConnection(connect);
        }
    }

    public GearLockConnectTask(GearLockSettings settings, DeviceSession session) {
        this.settings = settings;
        this.session = session;
    }
}
