/*
 * Turns the device type reported in DeviceInfo into a display name and stores it for the
 * communicator's lock through the data manager.
 */
package app.ble.lock;

import app.lock.protocol2.DeviceInfo;
import common.enums.util.DeviceTypeCheck;

public final class DeviceNameTask implements Runnable {

  public final AceLockCommunicator.CommunicatorCallback owner;
  public final DeviceInfo deviceInfo;

  @Override
  public final void run() {
    String name;
    // Display name for the reported device type
    switch (DeviceTypeCheck.ordinal(this.deviceInfo.lockType)) {
      // Ordinals 0, 1 and any above 10 fall through to "Unknown", so a new device type needs its
      // own case here to get a name.
      case 2:
        name = "CareLock Ace";
        break;
      case 3:
        name = "CareLock Ace S";
        break;
      case 4:
        name = "CareLock Ace Gate";
        break;
      case 5:
        name = "CareLock Med";
        break;
      case 6:
        name = "CareLock Ace Gate S";
        break;
      case 7:
        name = "CareLock Ace Split";
        break;
      case 8:
        name = "CareLock Gate Mini";
        break;
      case 9:
        name = "CareLock Keysafe";
        break;
      case 10:
        name = "CareLock Med 2";
        break;
      default:
        name = "Unknown";
        break;
    }
    this.owner.owner.dataManager.setDeviceName(this.owner.owner.lockInfo, name);
  }

  public DeviceNameTask(AceLockCommunicator.CommunicatorCallback owner, DeviceInfo deviceInfo) {
    this.owner = owner;
    this.deviceInfo = deviceInfo;
  }
}
