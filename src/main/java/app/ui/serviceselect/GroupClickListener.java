package app.ui.serviceselect;

import android.view.View;
import android.widget.ExpandableListView;

import se.dravavia.tesapp.views.ServiceSelectionView;

/**
 * This listener stores the service group that was clicked in the underlying selection view
 */
public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ServiceSelectionView selectionView;

    public GroupClickListener(ServiceSelectionView selectionView) {
        this.selectionView = selectionView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        selectionView.selectedGroupPosition = groupPosition;
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group as usual.
        return false;
    }
}
