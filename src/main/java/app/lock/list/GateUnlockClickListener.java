/*
 * Click handler for a lock list row's gate button. It asks the adapter's presenter to unlock that
 * row's LockInfo, the same call the regular unlock button makes.
 */
package app.lock.list;

import android.view.View;

import se.dravavia.tesapp.data.models.LockInfo;

public final class GateUnlockClickListener implements View.OnClickListener {
  public final LockInfo lockInfo;
  public final LockListAdapter adapter;

  public GateUnlockClickListener(LockListAdapter adapter, LockInfo lockInfo) {
    this.adapter = adapter;
    this.lockInfo = lockInfo;
  }

  @Override
  public final void onClick(View view) {
    adapter.presenter.unlockLock(lockInfo);
  }
}
