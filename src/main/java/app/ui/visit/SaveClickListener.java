/*
 * Sets VisitFragment.saved before asking the presenter to save; onDetach later passes !saved, so
 * after this click it reports false.
 */
package app.ui.visit;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener
{
    public final VisitFragment fragment;

    public SaveClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.saved = true;
        fragment.presenter.saveVisit();
    }
}
