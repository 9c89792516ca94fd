/*
 * Cancel-button click handler that only calls the builder's notifyCancel and leaves closing the
 * dialog to its wrapper.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final DialogBuilder builder;

    @Override
    public final void onClick(View view) {
        builder.notifyCancel();
    }

    public DialogClickListener(DialogBuilder builder) {
        this.builder = builder;
    }
}
