/*
 * Per-device record of a lock found by scanning: device, address, name, lock kind, signal values
 * and last sighting time. The five-argument constructor takes the kind directly and reads the name
 * from the device. The three-argument one derives the kind from a device type with the same ranges
 * ConnectTask uses, and leaves name null.
 */
package app.lock.ble;

import android.bluetooth.BluetoothDevice;

public final class DeviceSession {
    /**
     * Smoothed signal value that ConnectTask updates on each sighting.
     */
    public int retries;
    public boolean autoOpen;
    public String address;
    public BluetoothDevice device;
    public String name;
    public int lockKind;
    /**
     * Stays -1 when the three-argument constructor is used.
     */
    public int rssi = -1;
    public long lastSeen;

    public DeviceSession(BluetoothDevice device, int lockKind, String address, int rssi, boolean autoOpen) {
        this.device = device;
        this.lockKind = lockKind;
        this.address = address;
        this.name = device.getName();
        this.rssi = rssi;
        this.autoOpen = autoOpen;
    }

    public DeviceSession(BluetoothDevice device, int deviceType, String address) {
        this.device = device;
        this.address = address;
        if (deviceType < 5) {
            this.lockKind = 1;
        } else if (deviceType <= 13) {
            this.lockKind = 2;
        } else {
            this.lockKind = 3;
        }
    }
}
