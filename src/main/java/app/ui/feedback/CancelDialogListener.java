/*
 * Shared stateless dialog callback whose cancel handler only logs, at info level, that the user
 * chose Cancel.
 */
package app.ui.feedback;

import app.dialog.DialogBuilder;

import timber.log.Timber;

public final class CancelDialogListener implements DialogBuilder.Callback {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onCancelled() {
        Timber.i("User choose Cancel in Yes No Dialog");
    }
}
