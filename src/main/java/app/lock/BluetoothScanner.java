/*
 * Finds classic Bluetooth devices through system discovery broadcasts and passes matching ones on
 * to BluetoothLockManager. startScan registers scanReceiver for ACTION_FOUND and then starts
 * discovery, and stopScan cancels discovery and unregisters it. For each device found, the
 * receiver keeps it if its address has a fixed prefix and its name differs from a fixed string, or
 * if its device class equals 7680. It then posts the device to the manager that owns the listener.
 */
package app.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.lock.ble.BluetoothLockManager;

public class BluetoothScanner {
    public BluetoothAdapter bluetoothAdapter;
    public Context context;
    public DeviceScanListener listener;

    public BluetoothScanner(final Context context, final DeviceScanListener listener, final BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
        this.context = context;
        this.listener = listener;
    }

    /**
     * When the RSSI extra is missing, the reported signal strength is Short.MAX_VALUE. The device
     * class check gives type 3, and the address check alone gives type 1.
     */
    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                final short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MAX_VALUE);
                if ((device.getAddress().startsWith("18:E2:88") && !"Houdini".equals(device.getName())) || device.getBluetoothClass().getDeviceClass() == 7680) {
                    // The listener must be a BluetoothLockManager.ScanCallback whose owner is a
                    // BluetoothLockManager; any other listener fails with ClassCastException
                    // inside the receiver.
                    final BluetoothLockManager.ScanCallback callback = (BluetoothLockManager.ScanCallback) BluetoothScanner.this.listener;
                    int type = (device.getBluetoothClass().getDeviceClass() == 7680) ? 3 : 1;
                    // The two calls differ only in the boolean, which is true while the owning
                    // manager has a session.
                    if (((BluetoothLockManager)(callback.owner)).session != null) {
                        BluetoothLockManager.postResult((BluetoothLockManager) callback.owner, device, rssi, true, type, device.getAddress(), -1, false);
                    } else {
                        BluetoothLockManager.postResult((BluetoothLockManager) callback.owner, device, rssi, false, type, device.getAddress(), -1, false);
                    }
                }
            }
        }
    };

    public void startScan() {
        // Any discovery already running is cancelled first, and the receiver is registered before
        // discovery starts, so no ACTION_FOUND broadcast from this scan is missed.
        bluetoothAdapter.cancelDiscovery();
        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(scanReceiver, filter);
        bluetoothAdapter.startDiscovery();
    }

    public void stopScan() {
        bluetoothAdapter.cancelDiscovery();
        try {
            context.unregisterReceiver(scanReceiver);
        } catch (final Exception e) {
            // the receiver may not be registered; nothing to do then
        }
    }

}
