/*
 * Forwards a click on the add icon of the empty-list layout to the fragment's presenter through
 * onAddLock.
 */
package app.lock.installer;

import android.view.View;

/**
 * The fragment's presenter2 must be set before the click, since it is read only when the click
 * happens.
 */
public final class AddFirstLockClickListener implements View.OnClickListener {
  private final LockInstallerFragment presenter;

  public AddFirstLockClickListener(LockInstallerFragment presenter) {
    this.presenter = presenter;
  }

  public final void onClick(View view) {
    this.presenter.presenter2.onAddLock();
  }
}
