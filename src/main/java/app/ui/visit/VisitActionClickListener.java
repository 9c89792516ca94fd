/*
 * Click handler that sets the fragment's saved flag and then calls onAddAttachment on its
 * presenter.
 */
package app.ui.visit;

import android.view.View;

public final class VisitActionClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public VisitActionClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VisitFragment visitFragment = this.fragment;
        // The flag is set first, so it is already true when the presenter acts.
        visitFragment.saved = true;
        visitFragment.presenter2.onAddAttachment();
    }
}
