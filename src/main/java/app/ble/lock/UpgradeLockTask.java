/*
 * Decides, on the data-manager thread, what follows an action response with code 11. It acts only
 * when the session's rssi is 5; any other value leaves the connection open and does nothing.
 */
package app.ble.lock;

import app.lock.protocol2.ActionResponse;

public final class UpgradeLockTask implements Runnable {
  public final AceLockConnection.ActionCallback owner;
  public final ActionResponse response;

  @Override
  public final void run() {
    AceLockConnection lockConnection = this.owner.owner;
    if (lockConnection.state.rssi == 5) {
      AceLockConnection lockConnection1 = this.owner.owner;
      // Without an upgrade address, the operation ends as it does for other codes: timeouts are
      // cancelled, pending is cleared and the lock is disconnected, then the result is reported on
      // the main thread.
      if (lockConnection1.lockInfo.upgradeLockAddress() == null) {
        this.owner.owner.timeoutHandler.removeCallbacksAndMessages(null);
        this.owner.owner.pending = false;
        this.owner.owner.bleController.disconnect();
        this.owner.owner.handler.post(new SendActionTask(this.owner, this.response));
      } else {
        // With an upgrade address, the connection stays open and the listener gets onTimeout after
        // 1000 ms.
        this.owner.owner.handler.postDelayed(new DisconnectTask(this.owner), 1000L);
      }
    }
  }

  public UpgradeLockTask(AceLockConnection.ActionCallback owner, ActionResponse response) {
    this.owner = owner;
    this.response = response;
  }
}
