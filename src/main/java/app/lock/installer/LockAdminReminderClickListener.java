/*
 * Handles the update button of one lock row. It asks the adapter's presenter to show the admin
 * reminder for the lock that was bound to that row.
 */
package app.lock.installer;

import android.view.View;

import se.dravavia.tesapp.data.models.LockInfo;

/**
 * It holds the adapter and lock given when the row was bound, not the fragment.
 */
public final class LockAdminReminderClickListener implements View.OnClickListener {
  private final LockInstallAdapter presenter;
  private final LockInfo lockInfo;

  public LockAdminReminderClickListener(LockInstallAdapter presenter,
      LockInfo lockInfo) {
    this.presenter = presenter;
    this.lockInfo = lockInfo;
  }

  public final void onClick(View v) {
    LockInstallAdapter adapter = this.presenter;
    LockInfo lockInfo = this.lockInfo;
    adapter.presenter.showAdminReminder(lockInfo);
  }
}
