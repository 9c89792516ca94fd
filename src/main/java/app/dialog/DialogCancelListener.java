/*
 * Forwards a dialog cancel, such as a back press, to the builder's notifyCancel, which runs the
 * cancel callback when one is set.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogBuilder builder;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        builder.notifyCancel();
    }

    public DialogCancelListener(DialogBuilder builder) {
        this.builder = builder;
    }
}
