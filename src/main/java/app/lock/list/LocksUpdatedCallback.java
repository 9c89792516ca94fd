/*
 * When the Bluetooth manager reports a lock released, this sends the manager's current
 * scannedLocks to the lock list view, which enables the matching rows. The presenter's view must
 * be a LockListListener.
 */
package app.lock.list;

import app.lock.ble.BluetoothLockManager.DisconnectListener;
import app.ui.callback.LockListListener;

public final class LocksUpdatedCallback implements DisconnectListener {
  public final LockListPresenter presenter;

  public LocksUpdatedCallback(LockListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onLockReleased() {
    ((LockListListener) presenter.view).showLockList(presenter.lockConnector.scannedLocks);
  }
}
