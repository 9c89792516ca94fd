/*
 * Stores a given version string as the lock's installed firmware; unlike InstalledFirmwareTask,
 * the value is fixed when the task is built.
 */
package app.ble.lock;

public final class InstalledFirmwareStringTask implements Runnable {

  public final AceLockCommunicator.CommunicatorCallback owner;
  public final String version;

  @Override
  public final void run() {
    this.owner.owner.dataManager.setInstalledFirmwareVersion(this.owner.owner.lockInfo, this.version);
  }

  public InstalledFirmwareStringTask(AceLockCommunicator.CommunicatorCallback owner, String version) {
    this.owner = owner;
    this.version = version;
  }
}
