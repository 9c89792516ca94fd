/*
 * Used as the "missed" button in the visit-exception dialog built by
 * VisitFragment2.onDetailRefresh. Each click calls onMissedExceptionClick on the fragment's
 * current presenter.
 */
package app.ui.visit;

import android.view.View;

import app.ui.presenter.DetailPresenter;

public final class VisitClickListener implements View.OnClickListener {
    public final VisitFragment2 owner;

    public VisitClickListener(VisitFragment2 visitFragment) {

        this.owner = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        DetailPresenter presenter = this.owner.presenter2;
        presenter.onMissedExceptionClick();
    }
}
