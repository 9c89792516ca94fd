/*
 * Click handler for a row's unlock button. Like the gate button, it goes through
 * LockSelectionHandler, which either reports the lock or asks the presenter to unlock it.
 */
package app.keychain;

import android.view.View;

import app.schedule.PersonLock;

public final class ScannedUnlockClickListener implements View.OnClickListener {
  public final PersonLock scanResult;
  public final ScannedLockAdapter adapter;

  public ScannedUnlockClickListener(ScannedLockAdapter adapter, PersonLock scanResult) {
    this.adapter = adapter;
    this.scanResult = scanResult;
  }

  @Override
  public final void onClick(View view) {
    ((LockSelectionHandler) adapter.selectionHandler).onLockSelected(scanResult);
  }
}
