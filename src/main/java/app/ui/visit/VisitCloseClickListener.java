/*
 * Click handler that calls onVisitOpened on the fragment's presenter, which in VisitPresenter
 * shows the current visit.
 */
package app.ui.visit;

import android.view.View;

public final class VisitCloseClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public VisitCloseClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.onVisitOpened();
    }
}
