/*
 * Click handler for a row's gate button. It passes the row's PersonLock to the adapter's selection
 * handler, which either reports the lock or unlocks it.
 */
package app.keychain;

import android.view.View;

import app.schedule.PersonLock;

public final class ScannedGateClickListener implements View.OnClickListener {
  public final PersonLock scanResult;
  public final ScannedLockAdapter adapter;

  public ScannedGateClickListener(ScannedLockAdapter adapter, PersonLock scanResult) {
    this.adapter = adapter;
    this.scanResult = scanResult;
  }

  @Override
  public final void onClick(View view) {
    ((LockSelectionHandler) adapter.selectionHandler).onLockSelected(scanResult);
  }
}
