/*
 * Alternates the two scanners while startScan runs without a lock session; it is scheduled every 4
 * s starting at time 0.
 */
package app.lock.ble;

import java.util.TimerTask;

public class ScanToggleTask extends TimerTask {
    public final BluetoothLockManager manager;

    public ScanToggleTask(BluetoothLockManager bluetoothLockManager) {
        this.manager = bluetoothLockManager;
    }

    @Override
    public final void run() {
        BluetoothLockManager bluetoothLockManager = this.manager;
        // connectPhase starts false, so at 0 s the LE scanner runs, at 4 s the GATT scanner, at 8
        // s the LE scanner again.
        if (bluetoothLockManager.connectPhase) {
            bluetoothLockManager.scanner.stopScan();
            bluetoothLockManager.gattClient.startScan();
        } else {
            bluetoothLockManager.gattClient.stopScan();
            bluetoothLockManager.scanner.startScan();
        }
        bluetoothLockManager.connectPhase = !bluetoothLockManager.connectPhase;
    }
}
