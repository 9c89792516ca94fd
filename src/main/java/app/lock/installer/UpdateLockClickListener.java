/*
 * Handles the proceed button of the admin reminder dialog. It asks the fragment's presenter to
 * register the lock that was captured when the dialog was built, casting presenter2 to
 * LockInstallerContract at that moment.
 */
package app.lock.installer;

import android.view.View;

import app.presenter.camera.BaseFragment;
import app.ui.contract.LockInstallerContract;

import se.dravavia.tesapp.data.models.LockInfo;

public final class UpdateLockClickListener implements View.OnClickListener {
  private final LockInstallerFragment presenter;
  private final LockInfo lockInfo;

  public UpdateLockClickListener(LockInstallerFragment presenter, LockInfo lockInfo) {
    this.presenter = presenter;
    this.lockInfo = lockInfo;
  }

  public final void onClick(View v) {
    BaseFragment fragment = this.presenter;
    LockInfo lockInfo = this.lockInfo;
    ((LockInstallerContract) fragment.presenter2).registerExistingLock(lockInfo);
  }
}
