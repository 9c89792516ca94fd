/*
 * Calls onTimeout on the connection's listener; UpgradeLockTask posts it with a delay of one
 * second.
 */
package app.ble.lock;

public final class DisconnectTask implements Runnable {

  public final AceLockConnection.ActionCallback owner;

  @Override
  public final void run() {
    this.owner.owner.listener.onTimeout();
  }

  public DisconnectTask(AceLockConnection.ActionCallback owner) {
    this.owner = owner;
  }
}
