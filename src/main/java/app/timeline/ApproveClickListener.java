/*
 * Click handler that advances the approval step on the fragment's presenter. The presenter must be
 * an ApproveView, or the cast throws ClassCastException.
 */
package app.timeline;

import android.view.View;

import app.ui.presenter.ApproveView;

public final class ApproveClickListener implements View.OnClickListener {
    public final TimelineFragment view;

    @Override
    public final void onClick(View it) {
        ((ApproveView)this.view.presenter).advanceApproval();
    }

    public ApproveClickListener(TimelineFragment view) {
        this.view = view;
    }
}
