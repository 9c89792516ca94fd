/*
 * Runs once, 4 s after startScan begins a scan for a lock session with the LE scanner; it hands
 * scanning to the GATT scanner and schedules the end of the whole scan.
 */
package app.lock.ble;

import java.util.TimerTask;

public class ConnectTimeoutTask extends TimerTask {
    public final BluetoothLockManager manager;

    public ConnectTimeoutTask(BluetoothLockManager bluetoothLockManager) {
        this.manager = bluetoothLockManager;
    }

    @Override
    public final void run() {
        BluetoothLockManager bluetoothLockManager = this.manager;
        if (bluetoothLockManager.connectPhase) {
            bluetoothLockManager.pendingStop = true;
            bluetoothLockManager.scanner.stopScan();
            bluetoothLockManager.gattClient.startScan();
            // Replaces this one-shot task, so cancelTimeout() now cancels the FinishTask, and
            // finish() runs about 12 s after startScan.
            bluetoothLockManager.timeoutTask = bluetoothLockManager.new FinishTask();
            bluetoothLockManager.timer.schedule(bluetoothLockManager.timeoutTask, 8000L);
        }
    }
}
