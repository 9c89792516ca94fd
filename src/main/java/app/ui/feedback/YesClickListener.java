/*
 * Click listener for a Yes button: each click is logged at info level, then forwarded as onYes to
 * the given listener.
 */
package app.ui.feedback;

import android.view.View;

import timber.log.Timber;

public final class YesClickListener implements View.OnClickListener {
    public final YesNoListener dialog;

    public YesClickListener(YesNoListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Timber.i("User choose Yes in Yes No Dialog");
        dialog.onYes();
    }
}
