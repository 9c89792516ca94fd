/*
 * Forwards a click on the fragment's main add icon to its presenter's onAddLock, as the empty-list
 * add icon also does.
 */
package app.lock.installer;

import android.view.View;

/**
 * The fragment's presenter2 is read only when the click happens, so it must be set by then.
 */
public final class AddLockClickListener implements View.OnClickListener {
  private final LockInstallerFragment presenter;

  public AddLockClickListener(LockInstallerFragment presenter) {
    this.presenter = presenter;
  }

  public final void onClick(View view) {
    this.presenter.presenter2.onAddLock();
  }
}
