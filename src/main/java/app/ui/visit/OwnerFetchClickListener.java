package app.ui.visit;

import android.view.View;

/**
 * Click handler that forwards to the fragment presenter's onEditVisitName.
 */
public final class OwnerFetchClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public OwnerFetchClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.onEditVisitName();
    }
}
