/*
 * Runnable that marks the communicator's lock as having critical battery status in the data
 * manager, reached through the callback's owner.
 */
package app.ble.lock;

import se.dravavia.android.network.dtos.LockDto;

public final class BatteryCriticalTask implements Runnable {

  public final AceLockCommunicator.CommunicatorCallback owner;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setBattStatus(this.owner.owner.lockInfo,
        LockDto.BatteryStatus.Critical);
  }

  public BatteryCriticalTask(AceLockCommunicator.CommunicatorCallback owner) {
    this.owner = owner;
  }
}
