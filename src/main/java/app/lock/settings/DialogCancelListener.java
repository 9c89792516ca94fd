/*
 * Closes the fragment's presenter2 when the dialog is cancelled, for example by the back button or
 * a touch outside, where the dialog allows it.
 */
package app.lock.settings;

import android.content.DialogInterface;

/**
 * Notifies the presenter when the dialog is cancelled.
 */

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final LockSettingsFragment owner;

    public DialogCancelListener(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.presenter2.close();
    }
}
