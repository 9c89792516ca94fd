/*
 * Click handler that calls the fragment presenter's onCancelExceptionClick, reading the presenter
 * when the click happens.
 */
package app.ui.visit;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public OwnerClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.onCancelExceptionClick();
    }
}
