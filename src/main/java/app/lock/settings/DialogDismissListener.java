/*
 * Closes the presenter whenever the dialog it is attached to is dismissed.
 */
package app.lock.settings;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LockSettingsFragment fragment;

    public DialogDismissListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.presenter2.close();
    }
}
