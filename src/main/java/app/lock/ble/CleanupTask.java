package app.lock.ble;

import java.util.Iterator;

import se.dravavia.tesapp.data.models.LockInfo;

/**
 * Removes locks that are no longer valid or no longer among the seen devices
 * from the scanned locks, then notifies the listener.
 */
public final class CleanupTask implements Runnable {

    public final StaleEntryPruner pruner;

    public CleanupTask(StaleEntryPruner pruner) {
        this.pruner = pruner;
    }

    @Override
    public final void run() {
        StaleEntryPruner pruner = this.pruner;
        BluetoothLockManager manager = pruner.manager;
        // Holds the list's lock so ConnectTask cannot add or remove entries during the pass.
        synchronized (manager.scannedLocks) {
            Iterator<LockInfo> iter = manager.scannedLocks
                    .iterator();
            while (iter.hasNext()) {
                LockInfo info = iter.next();
                if (!info.isValid() ||
                        !manager.devicesByAddress.containsKey(
                                info.getDeviceAddress())) {
                    iter.remove();
                }
            }
        }

        // Notified on every run, even when nothing was removed.
        BluetoothLockManager.DisconnectListener listener = manager.listener;
        if (listener != null) {
            listener.onLockReleased();
        }
    }
}
