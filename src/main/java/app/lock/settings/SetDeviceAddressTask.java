/*
 * Saves the device's address, with every colon removed, as the device address of the presenter's
 * lockInfo through its dataManager.
 */
package app.lock.settings;

import app.lock.ble.DeviceSession;

/**
 * Used to register the lock address.
 */

public final class SetDeviceAddressTask implements Runnable {

    public final RegisterLockPresenter owner;
    public final DeviceSession device;

    public SetDeviceAddressTask(RegisterLockPresenter owner, DeviceSession device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void run() {
        // Example: "12:34:56:78:9A:BC" becomes "123456789ABC".
        owner.dataManager.setDeviceAddress(owner.lockInfo, device.address.replaceAll(":", ""));
    }

}
