/*
 * Click handler for the done button: it reads the current selection from the fragment's
 * ServiceSelectionView and passes it to the presenter's saveServices, which rejects an empty
 * selection and otherwise updates the visit's actions.
 */
package app.service;

import android.view.View;

import app.presenter.ServiceSelectionPresenter;

public final class DoneClickListener implements View.OnClickListener {
    public final ServiceSelectionFragment fragment;

    public DoneClickListener(final ServiceSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final ServiceSelectionFragment serviceSelectionFragment = this.fragment;
        ((ServiceSelectionPresenter) serviceSelectionFragment.presenter2).saveServices(serviceSelectionFragment.serviceSelectionView.getSelection());
    }
}
