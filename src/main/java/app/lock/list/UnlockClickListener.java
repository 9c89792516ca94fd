/*
 * Click handler for a lock list row's regular unlock button. It passes the row's LockInfo to
 * unlockLock, which tells the view to refresh the list when no session is found.
 */
package app.lock.list;

import android.view.View;

import se.dravavia.tesapp.data.models.LockInfo;

public final class UnlockClickListener implements View.OnClickListener {
  public final LockInfo lockInfo;
  public final LockListAdapter adapter;

  public UnlockClickListener(LockListAdapter adapter, LockInfo lockInfo) {
    this.adapter = adapter;
    this.lockInfo = lockInfo;
  }

  @Override
  public final void onClick(View view) {
    adapter.presenter.unlockLock(lockInfo);
  }
}
