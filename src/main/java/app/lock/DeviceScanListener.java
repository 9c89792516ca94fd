/*
 * Marker type with no methods; BluetoothScanner casts it to BluetoothLockManager.ScanCallback.
 */
package app.lock;

public interface DeviceScanListener {
}
