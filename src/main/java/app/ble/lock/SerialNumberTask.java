/*
 * Runnable that stores the serial number from a DeviceInfo for the communicator's lock in the data
 * manager; the value is read from deviceInfo when run executes.
 */
package app.ble.lock;

import app.lock.protocol2.DeviceInfo;

public final class SerialNumberTask implements Runnable {

  public final AceLockCommunicator.CommunicatorCallback owner;
  public final DeviceInfo deviceInfo;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setSerialNumber(this.owner.owner.lockInfo,
        this.deviceInfo.serialNumber);
  }

  public SerialNumberTask(AceLockCommunicator.CommunicatorCallback owner, DeviceInfo deviceInfo) {
    this.owner = owner;
    this.deviceInfo = deviceInfo;
  }
}
