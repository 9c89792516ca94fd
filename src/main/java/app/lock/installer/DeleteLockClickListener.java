/*
 * Handles the primary button of the unregister confirmation dialog. The click asks the fragment's
 * presenter to unregister the lock that was captured when the dialog was built, casting presenter2
 * to LockInstallerContract at that moment.
 */
package app.lock.installer;

import android.view.View;

import app.presenter.camera.BaseFragment;
import app.ui.contract.LockInstallerContract;

import se.dravavia.tesapp.data.models.LockInfo;

public final class DeleteLockClickListener implements View.OnClickListener {
  private final LockInstallerFragment presenter;
  private final LockInfo lockInfo;

  public DeleteLockClickListener(LockInstallerFragment presenter,
      LockInfo lockInfo) {
    this.presenter = presenter;
    this.lockInfo = lockInfo;
  }

  public final void onClick(View v) {
    BaseFragment fragment = this.presenter;
    LockInfo lockInfo = this.lockInfo;
    ((LockInstallerContract) fragment.presenter2).unregisterLock(lockInfo);
  }
}
