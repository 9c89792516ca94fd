/*
 * Holds a ServiceSelectionView only to borrow its context. On any click it shows an alert with the
 * direct-action title and description strings, passing null as the last argument.
 */
package app.ui.serviceselect;

import android.view.View;

import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.views.ServiceSelectionView;

/**
 * Simple listener used for showing the direct action info dialog.
 */
public final class DirectActionClickListener implements  View.OnClickListener {
    public final ServiceSelectionView selectionView;

    public DirectActionClickListener(ServiceSelectionView selectionView) {
        this.selectionView = selectionView;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showAlertDialog(
                selectionView.getContext(), R.string.direct_action_title,
                R.string.direct_action_desc, null);
    }
}
