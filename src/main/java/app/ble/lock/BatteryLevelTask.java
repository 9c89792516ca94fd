/*
 * Runnable that stores the level from a BatteryInfo for the communicator's lock in the data
 * manager; the level is read when run executes, not when the task is built.
 */
package app.ble.lock;

import app.lock.protocol2.BatteryInfo;

public final class BatteryLevelTask implements Runnable {

  public final AceLockCommunicator.CommunicatorCallback owner;
  public final BatteryInfo batteryInfo;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setBattLevel(this.owner.owner.lockInfo, this.batteryInfo.level);
  }

  public BatteryLevelTask(AceLockCommunicator.CommunicatorCallback owner, BatteryInfo batteryInfo) {
    this.owner = owner;
    this.batteryInfo = batteryInfo;
  }
}
