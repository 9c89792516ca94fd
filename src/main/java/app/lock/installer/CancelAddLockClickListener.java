/*
 * A shared callback for cancelling the add lock dialog. It only logs a debug line and changes no
 * state.
 */
package app.lock.installer;

import app.dialog.DialogBuilder;

import timber.log.Timber;

public final class CancelAddLockClickListener implements DialogBuilder.Callback {
  public static final CancelAddLockClickListener INSTANCE = new CancelAddLockClickListener();

  CancelAddLockClickListener() {
  }

  public final void onCancelled() {
    Object[] args = new Object[0];
    Timber.d("Cancel add lock dialog", args);
  }
}
