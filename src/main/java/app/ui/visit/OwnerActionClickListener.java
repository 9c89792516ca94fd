package app.ui.visit;

import android.view.View;

/**
 * Click handler that forwards to the fragment presenter's onResume, which opens the person.
 */
public final class OwnerActionClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public OwnerActionClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.onResume();
    }
}
