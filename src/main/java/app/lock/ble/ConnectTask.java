/*
 * Handles one sighted Bluetooth lock for BluetoothLockManager. If a callback is waiting and the
 * address without colons equals firmwareVersion, it finishes the manager and hands the callback a
 * new DeviceSession. Otherwise it looks up the stored LockInfo, derives the lock kind from its
 * device type, and passes the device to onDeviceFound while a session exists. Without a session, a
 * known lock with a TBDN gets a DeviceSession in devicesByAddress and is added to or removed from
 * scannedLocks by signal, and the listener hears of each change.
 */
package app.lock.ble;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;

public final class ConnectTask implements Runnable {

    /**
     * Whether the device may be offered as allowed; run clears its local copy when the stored kind
     * differs from lockType.
     */
    public final boolean allow;
    public final String address;
    public final int lockType;
    public final BluetoothDevice device;
    public final int rssi;
    public final int dataFlags;
    public final boolean allowAlt;
    public final BluetoothLockManager manager;

    public ConnectTask(
            BluetoothLockManager manager,
            int lockType,
            boolean allowTBDN,
            String address,
            BluetoothDevice device,
            int RSSI,
            int dataFlags,
            boolean allowAlt) {
        this.manager = manager;
        this.lockType = lockType;
        this.allow = allowTBDN;
        this.address = address;
        this.device = device;
        this.rssi = RSSI;
        this.dataFlags = dataFlags;
        this.allowAlt = allowAlt;
    }

    @Override
    public final void run() {
        BluetoothLockManager lockManager = this.manager;
        int type = this.lockType;
        boolean allowed = this.allow;
        String addr = this.address;
        BluetoothDevice bluetoothdevice = this.device;
        int signal = this.rssi;
        int flags = this.dataFlags;
        boolean alt = this.allowAlt;
        // An operation begun by beginOperation gets the lock it waits for.
        BluetoothLockManager.ConnectionCallback callback = lockManager.callback;
        // The callback gets the address with its colons still in place, since stripping happens
        // only further down.
        if (callback != null && addr.replace(":", "").equals(lockManager.firmwareVersion)) {
            lockManager.finish();
            callback.onResult(true, addr, new DeviceSession(bluetoothdevice, type, addr, signal, alt));
            return;
        }
        // With neither a listener nor a session, the sighting is dropped after finish().
        if (lockManager.listener == null && lockManager.session == null) {
            lockManager.finish();
            return;
        }
        List<LockInfo> list;
        LockInfo lockinfo;
        addr = addr.replace(":", "");
        // Stored locks are looked up by the colon-free address, and only while the data manager is
        // usable; otherwise the device counts as unknown.
        lockinfo = lockManager.dataManager.isUsable() ? lockManager.dataManager.getLock(addr) : null;
        int kind = type;
        if (lockinfo != null) {
            // map the stored device type to a lock kind
            int deviceType = lockinfo.getDeviceType();
            // Types below 5 give kind 1, 5 to 13 kind 2, and above 13 kind 3, so type 9 is kind 2.
            if (deviceType < 5) {
                kind = 1;
            } else if (deviceType <= 13) {
                kind = 2;
            } else {
                kind = 3;
            }
            if (type != kind)
                allowed = false;
        }
        // Unknown locks, or known ones without a TBDN, are reported only during a session, only
        // when allowed, and only if targetLocks is null or holds the lock; kind 2 is passed with
        // targeted true.
        if (lockinfo == null || lockinfo.getTBDN() == null) {
            if (lockManager.session != null && allowed) {
                list = lockManager.targetLocks;
                if (list == null || list.contains(lockinfo)) {
                    if (kind == 2) {
                        lockManager.onDeviceFound(addr, bluetoothdevice, true, kind, true, flags, alt);
                        return;
                    }
                    lockManager.onDeviceFound(addr, bluetoothdevice, true, kind, false, flags, alt);
                    return;
                }
            }
        } else {
            list = lockManager.targetLocks;
            if (list == null || list.contains(lockinfo)) {

                if (lockManager.session != null) {
                    // Kinds 1 and 3 count as targeted only if targetLocks is non-null and contains
                    // the lock; kind 2 is always passed as targeted.
                    if (kind == 1 || kind == 3) {
                        List<LockInfo> targets = lockManager.targetLocks;
                        boolean targeted = targets != null && targets.contains(lockinfo);
                        lockManager.onDeviceFound(addr, bluetoothdevice, allowed, kind, targeted, flags, alt);
                        return;
                    }
                    lockManager.onDeviceFound(addr, bluetoothdevice, allowed, kind, true, flags, alt);
                    return;
                }
                // The first sighting creates an entry keyed by the colon-free address, passing
                // flags in the constructor's rssi position.
                DeviceSession entry = lockManager.devicesByAddress.get(addr);
                if (entry == null) {
                    entry = new DeviceSession(bluetoothdevice, kind, addr, flags, alt);
                    synchronized (lockManager.devicesByAddress) {
                        lockManager.devicesByAddress.put(addr, entry);
                    }
                }
                synchronized (lockManager.scannedLocks) {
                    // retries drops half its value, rounded toward zero, and gains half the new
                    // signal: -60 with a signal of -80 becomes -30 + -40 = -70.
                    entry.retries -= entry.retries / 2;
                    entry.retries += signal / 2;
                    entry.lastSeen = System.currentTimeMillis();
                    // Above -127 the lock is added if missing; at -127 or lower it is removed.
                    // listener is non-null here, because the check above returned when both it and
                    // session were null.
                    if (signal > -127) {
                        if (!lockManager.scannedLocks.contains(lockinfo)) {
                            lockManager.scannedLocks.add(lockinfo);
                            lockManager.listener.onLockReleased();
                        }
                    } else if (lockManager.scannedLocks.remove(lockinfo)) {
                        lockManager.listener.onLockReleased();
                    }
                }

            }
        }

    }
}
