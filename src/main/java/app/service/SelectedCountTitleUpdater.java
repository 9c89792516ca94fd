/*
 * Keeps the title bar in step with the selection: on each selection change it formats the
 * nbr_selected_services string with the size of the new list, so three selected services put 3
 * into that string.
 */
package app.service;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.views.ServiceSelectionView;

public final class SelectedCountTitleUpdater implements ServiceSelectionView.SelectionChangeListener {
    public final ServiceSelectionFragment fragment;

    public SelectedCountTitleUpdater(final ServiceSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged(final List list) {
        this.fragment.titleBar.setTitle(String.format(this.fragment.getString(R.string.nbr_selected_services), new Object[]{Integer.valueOf(list.size())}));
    }
}
