/*
 * Click listener for a No button: each click is logged at info level, then forwarded as onNo to
 * the given listener.
 */
package app.ui.feedback;

import android.view.View;

import timber.log.Timber;

public final class NoClickListener implements View.OnClickListener{
    public final YesNoListener dialog;

    public NoClickListener(YesNoListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Timber.i("User choose No in Yes No Dialog");
        dialog.onNo();
    }
}
