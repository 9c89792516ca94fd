/*
 * Runs every second, starting 1 s after startScan, dropping devices not seen within the last 15 s
 * and then posting CleanupTask to the main thread.
 */
package app.lock.ble;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

public class StaleEntryPruner extends TimerTask {
    public final BluetoothLockManager manager;

    public StaleEntryPruner(BluetoothLockManager bluetoothLockManager) {
        this.manager = bluetoothLockManager;
    }

    @Override
    public final void run() {
        HashMap map = new HashMap();
        synchronized (this.manager.devicesByAddress) {
            for (Map.Entry entry : this.manager.devicesByAddress.entrySet()) {
                DeviceSession deviceSession = (DeviceSession) entry.getValue();
                // An entry exactly 15000 ms old is kept; one last seen 15001 ms ago is dropped.
                if (System.currentTimeMillis() - deviceSession.lastSeen <= 15000) {
                    map.put((String) entry.getKey(), (DeviceSession) entry.getValue());
                }
            }
            // The map is rebuilt while its lock is held, so findSession never sees it half-pruned.
            this.manager.devicesByAddress.clear();
            this.manager.devicesByAddress.putAll(map);
        }
        this.manager.mainHandler.post(new CleanupTask(this));
    }
}
