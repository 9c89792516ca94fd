package app.base.main.handlers.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.List;

import app.bluetooth.beacon.ScannedBeacon;
import timber.log.Timber;

/**
 * Scans Bluetooth LE for the staff-security beacons (devices named "MiniBeacon_...") and hands
 * each one heard to the listener.
 */
public class BeaconScanner {
    public static final String BEACON_NAME_PREFIX = "MiniBeacon_";

    /**
     * Told of every beacon heard while scanning.
     */
    public interface Listener {
        void onBeaconScanned(ScannedBeacon beacon);
    }

    public final Context context;
    public Listener listener;
    public boolean scanning;

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Timber.e("Beacon scan failed: %d", errorCode);
            scanning = false;
        }
    };

    public BeaconScanner(Context context) {
        this.context = context;
    }

    public void onResult(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : result.getDevice().getName();
        if (name == null || !name.startsWith(BEACON_NAME_PREFIX)) {
            return;
        }
        int txPower = record != null && record.getTxPowerLevel() != Integer.MIN_VALUE
                ? record.getTxPowerLevel() : ScannedBeacon.DEFAULT_TX_POWER;
        ScannedBeacon beacon = new ScannedBeacon(name, result.getRssi(), txPower, record != null ? record.getBytes() : new byte[0]);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onBeaconScanned(beacon);
        }
    }

    private BluetoothLeScanner getScanner() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    /**
     * Starts scanning, unless a scan is running.
     *
     * @throws IllegalStateException when Bluetooth is off or missing
     */
    public synchronized void startScan() {
        if (scanning) {
            return;
        }
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null) {
            throw new IllegalStateException("Bluetooth is not available");
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, scanCallback);
        scanning = true;
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothLeScanner scanner = getScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    public void stop() {
        stopScan();
    }
}
