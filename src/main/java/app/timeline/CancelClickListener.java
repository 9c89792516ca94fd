/*
 * Click handler that cancels the approval on the fragment's presenter. The presenter must be an
 * ApproveView, or the cast throws ClassCastException.
 */
package app.timeline;

import android.view.View;

import app.ui.presenter.ApproveView;

public final class CancelClickListener implements View.OnClickListener {
    public final TimelineFragment view;

    @Override
    public final void onClick(View it) {
        ((ApproveView)this.view.presenter).cancel();
    }

    public CancelClickListener(TimelineFragment view) {
        this.view = view;
    }
}
