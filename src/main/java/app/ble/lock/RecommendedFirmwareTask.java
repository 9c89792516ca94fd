/*
 * Stores the connection's firmwareVersion as the recommended firmware for its lock; abort posts it
 * only when both values are present.
 */
package app.ble.lock;

public final class RecommendedFirmwareTask implements Runnable {

  public final AceLockConnection owner;

  @Override
  public final void run() {
    this.owner.dataManager.setRecommendedFirmwareVersion(this.owner.lockInfo,
        this.owner.firmwareVersion);
  }

  public RecommendedFirmwareTask(AceLockConnection owner) {
    this.owner = owner;
  }
}
