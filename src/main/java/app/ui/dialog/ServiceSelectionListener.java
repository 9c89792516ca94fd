/*
 * Keeps the service dialog's title count current: each selection change reformats
 * nbr_selected_services with the selection size, so three ticked services give a count of 3.
 */
package app.ui.dialog;

import java.util.List;
import java.util.Objects;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.views.ServiceSelectionView;

public final class ServiceSelectionListener implements ServiceSelectionView.SelectionChangeListener {
    public final ServiceSelectionDialog dialog;

    public ServiceSelectionListener(ServiceSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSelectionChanged(final List selection) {
        final app.dialog.DialogBuilder dialog = this.dialog;
        Objects.requireNonNull(dialog);
        dialog.setTitleFormat(R.string.nbr_selected_services, selection.size());
    }
}
