/*
 * Click handler that calls showVisitAttachments on the fragment's presenter; in VisitPresenter,
 * that passes the visit id to personService.showPassword.
 */
package app.ui.visit;

import android.view.View;

public final class VisitViewClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public VisitViewClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.showVisitAttachments();
    }
}
