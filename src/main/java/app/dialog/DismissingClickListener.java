/*
 * Wraps a button's click listener so a click can first dismiss the builder's dialog and then run
 * the caller's listener.
 */
package app.dialog;

import android.view.View;

public final class DismissingClickListener implements View.OnClickListener {
    public final DialogBuilder builder;
    public final boolean dismissOnClick;
    public final View.OnClickListener listener;

    @Override
    public final void onClick(View view) {
        DialogBuilder builder2 = builder;
        boolean dismiss = dismissOnClick;
        View.OnClickListener onClickListener = listener;
        // Dismissal is requested before the listener runs. A null listener makes the click only
        // dismiss, and dismissOnClick false makes it only forward the click.
        if (dismiss) {
            builder2.dialog.dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public DismissingClickListener(DialogBuilder builder2, boolean dismissOnClick, View.OnClickListener onClickListener) {
        this.builder = builder2;
        this.dismissOnClick = dismissOnClick;
        this.listener = onClickListener;
    }
}
