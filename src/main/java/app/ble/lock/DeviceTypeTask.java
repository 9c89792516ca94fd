package app.ble.lock;

import app.core.ble.gatt.messages.DeviceInfo;

/**
 * Stores the product type that mapProductType gives for the reported device type. DeviceNameTask
 * stores the name separately.
 */
public final class DeviceTypeTask implements Runnable {

  public final AceLockSettings.CommunicatorCallback owner;
  public final DeviceInfo deviceInfo;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setDeviceType(this.owner.owner.lockInfo,
        this.owner.owner.mapProductType(this.deviceInfo.deviceType));
  }

  public DeviceTypeTask(AceLockSettings.CommunicatorCallback owner, DeviceInfo deviceInfo) {
    this.owner = owner;
    this.deviceInfo = deviceInfo;
  }
}
