package app.ui.visit;

import android.view.View;

/**
 * Click handler that forwards to the fragment presenter's onDetach.
 */
public final class OwnerUpdateClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public OwnerUpdateClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.onDetach();
    }
}
