/*
 * Click listener that finishes the DialogActivity it holds, whichever view was clicked; the view
 * argument is ignored.
 */
package app.ui.listeners;

import android.view.View;

import se.dravavia.tesapp.activities.DialogActivity;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final DialogActivity activity;

    public DialogCloseClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogActivity dialogActivity = this.activity;
        dialogActivity.finish();
    }
}
