package app.ble.gatt;

import android.bluetooth.BluetoothDevice;

/**
 * Receives the lock advertisements LeScanner recognises.
 */
public interface ScanListener {

    /**
     * @param device          the advertising device
     * @param rssi            its signal strength
     * @param euCustomer      true for address type 3
     * @param addressType     2, 3 or 4, from the customer id or the response version
     * @param address         the lock's address, upper case with colons
     * @param firmwareVersion the low nibble of the version byte
     * @param autoOpen        true when the advertisement carries the lock's own address
     */
    void onScan(BluetoothDevice device, int rssi, boolean euCustomer, int addressType, String address,
                int firmwareVersion, boolean autoOpen);
}
