/*
 * Reports a stored action response as the connection's successful result; UpgradeLockTask posts it
 * to the main-thread handler after disconnecting.
 */
package app.ble.lock;

import app.lock.protocol2.ActionResponse;

public final class SendActionTask implements Runnable {

  public final AceLockConnection.ActionCallback owner;
  public final ActionResponse response;

  @Override
  public final void run() {
    this.owner.owner.sendActionResult(this.response);
  }

  public SendActionTask(AceLockConnection.ActionCallback owner, ActionResponse response) {
    this.owner = owner;
    this.response = response;
  }
}
