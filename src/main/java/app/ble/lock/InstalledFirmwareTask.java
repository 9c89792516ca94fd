/*
 * Stores the connection's firmwareVersion as installed firmware, reading the field when run
 * executes; onInfoResponse posts it right after setting the field.
 */
package app.ble.lock;

public final class InstalledFirmwareTask implements Runnable {

  public final AceLockConnection.ActionCallback owner;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setInstalledFirmwareVersion(this.owner.owner.lockInfo,
        this.owner.owner.firmwareVersion);
  }

  public InstalledFirmwareTask(AceLockConnection.ActionCallback owner) {
    this.owner = owner;
  }
}
