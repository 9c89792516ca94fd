package app.ble.lock;

import app.core.ble.gatt.messages.DeviceInfo;

/**
 * Stores the reported serial number against the lockInfo of the settings owner.
 */
public final class SerialNumberTask implements Runnable {

  public final AceLockSettings.CommunicatorCallback owner;
  public final DeviceInfo deviceInfo;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setSerialNumber(this.owner.owner.lockInfo,
        this.deviceInfo.serialNumber);
  }

  public SerialNumberTask(AceLockSettings.CommunicatorCallback owner, DeviceInfo deviceInfo) {
    this.owner = owner;
    this.deviceInfo = deviceInfo;
  }
}
