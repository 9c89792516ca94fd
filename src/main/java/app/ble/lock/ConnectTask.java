/*
 * Reconnects the outer connection with the device and Command from start; onDisconnected posts it
 * to the main-thread handler while the operation is pending.
 */
package app.ble.lock;

public final class ConnectTask implements Runnable {

  public final AceLockConnection.ActionCallback owner;

  @Override
  public final void run() {
    this.owner.owner.bleController.connect(this.owner.owner.state.device, this.owner.owner.command);
  }

  public ConnectTask(AceLockConnection.ActionCallback owner) {
    this.owner = owner;
  }
}
