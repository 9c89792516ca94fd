/*
 * Click handler for a lock list row's lock button. It passes the row's LockInfo to the presenter's
 * lockLock, which needs a Bluetooth session for that lock.
 */
package app.lock.list;

import android.view.View;

import se.dravavia.tesapp.data.models.LockInfo;

public final class LockClickListener implements View.OnClickListener {
 public final LockInfo lockInfo;
 public final LockListAdapter adapter;

 public LockClickListener(LockListAdapter adapter, LockInfo lockInfo) {
   this.adapter = adapter;
   this.lockInfo = lockInfo;
 }

 @Override
 public final void onClick(View view) {
   adapter.presenter.lockLock(lockInfo);
 }
}
