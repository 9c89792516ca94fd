/*
 * Click handler for the cancel button that calls goBack on the fragment's presenter2; in
 * ServiceSelectionPresenterImpl that navigates on without saving.
 */
package app.service;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ServiceSelectionFragment fragment;

    public CancelClickListener(final ServiceSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.presenter2.goBack();
    }
}
