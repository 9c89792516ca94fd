package app.lock.installer;

import android.content.DialogInterface;

/**
 * Stops the lock search when the searching dialog is cancelled.
 */
public final class LockDialogCancelListener implements DialogInterface.OnCancelListener {
  private final LockInstallerFragment presenter;

  public LockDialogCancelListener(LockInstallerFragment presenter) {
    this.presenter = presenter;
  }

  /**
   * Only runs on cancel. A plain dismiss() of the dialog does not call it.
   */
  public final void onCancel(DialogInterface dialog) {
    this.presenter.presenter2.cancelSearch();
  }
}
