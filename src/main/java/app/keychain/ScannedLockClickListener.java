/*
 * Click handler for a row's lock button. If the fragment has a selectionListener, the row's
 * LockInfo is reported and the dialog dismissed. Otherwise the presenter is asked to lock the
 * row's PersonLock. The gate and unlock listeners differ from this one only in ending with an
 * unlock.
 */
package app.keychain;

import android.view.View;

import app.schedule.PersonLock;

import se.dravavia.tesapp.data.models.LockInfo;

public final class ScannedLockClickListener implements View.OnClickListener {
  public final PersonLock scanResult;
  public final ScannedLockAdapter adapter;

  public ScannedLockClickListener(ScannedLockAdapter adapter, PersonLock scanResult) {
    this.adapter = adapter;
    this.scanResult = scanResult;
  }

  @Override
  public final void onClick(View view) {
    // The fragment is reached through the handler, so selectionHandler must be a
    // LockSelectionHandler.
    LockSelectionHandler handler = (LockSelectionHandler) adapter.selectionHandler;
    KeychainSearchFragment fragment = handler.fragment;
    KeychainSearchFragment.SelectionCallbacks selectionListener = fragment.selectionListener;
    if (selectionListener != null) {
      LockInfo lockInfo = scanResult.lockInfo;
      selectionListener.onLockSelected(lockInfo);
      handler.fragment.dismiss();
    } else {
      fragment.presenter.lock(scanResult);
    }
  }
}
