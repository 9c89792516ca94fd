/*
 * Handles the unregister button of one lock row. It asks the adapter's presenter to confirm
 * unregistering the lock bound to that row, rather than unregistering it directly.
 */
package app.lock.installer;

import android.view.View;

import se.dravavia.tesapp.data.models.LockInfo;

public final class UnregisterClickListener implements View.OnClickListener {
  private final LockInstallAdapter presenter;
  private final LockInfo lockInfo;

  public UnregisterClickListener(LockInstallAdapter presenter, LockInfo lockInfo) {
    this.presenter = presenter;
    this.lockInfo = lockInfo;
  }

  public final void onClick(View v) {
    LockInstallAdapter adapter = this.presenter;
    LockInfo lockInfo = this.lockInfo;
    adapter.presenter.confirmUnregister(lockInfo);
  }
}
