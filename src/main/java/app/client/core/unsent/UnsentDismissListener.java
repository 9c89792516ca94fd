/*
 * Runs when the unsent-messages dialog closes. It calls k on the pending results with the dialog's
 * change listener, then closes the Realm that the dialog opened.
 */
package app.client.core.unsent;

import android.content.DialogInterface;

public final class UnsentDismissListener implements DialogInterface.OnDismissListener {
  public final UnsentMessagesDialog dialog;

  public UnsentDismissListener(UnsentMessagesDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onDismiss(DialogInterface dialogInterface) {
    dialog.unsentActions.k(dialog.changeListener);
    dialog.realm.close();
  }
}
