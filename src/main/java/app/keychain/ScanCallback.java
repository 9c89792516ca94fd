/*
 * When the Bluetooth manager reports a lock released, this rebuilds the rows from the manager's
 * scannedLocks through the presenter. It then passes them to the activity listener's
 * showActivities.
 */
package app.keychain;

import app.lock.ble.BluetoothLockManager.DisconnectListener;

public final class ScanCallback implements DisconnectListener {
 public final PersonLocksPresenter presenter;

 public ScanCallback(PersonLocksPresenter presenter) {
   this.presenter = presenter;
 }

 @Override
 public final void onLockReleased() {
   presenter.activityListener.showActivities(presenter.toLockRows(presenter.lockService.scannedLocks));
 }
}
