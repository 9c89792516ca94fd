/*
 * Stores the product type for the communicator's lock, mapped from the DeviceInfo lock type by the
 * communicator's mapProductType, on whatever thread runs the task.
 */
package app.ble.lock;

import app.lock.protocol2.DeviceInfo;

public final class DeviceTypeTask implements Runnable {

  public final AceLockCommunicator.CommunicatorCallback owner;
  public final DeviceInfo deviceInfo;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setDeviceType(this.owner.owner.lockInfo,
        this.owner.owner.mapProductType(this.deviceInfo.lockType));
  }

  public DeviceTypeTask(AceLockCommunicator.CommunicatorCallback owner, DeviceInfo deviceInfo) {
    this.owner = owner;
    this.deviceInfo = deviceInfo;
  }
}
