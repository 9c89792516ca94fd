/*
 * Applies the row tapped in the lock filter popup. It closes the popup, shows the grouped-visit
 * row for the ALL filter and hides it for any other, then passes the filter's type to the
 * presenter's setFilter. showGroupedVisit still does nothing until the fragment has results.
 */
package app.persons.list;

import android.view.View;
import android.widget.AdapterView;

import app.ui.presenter.BasePresenter;
import app.schedule.LockFilter;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonListFragment fragment;
    public final FilterAdapter filterAdapter;

    public FilterItemClickListener(PersonListFragment personListFragment, FilterAdapter filterAdapter) {
        this.fragment = personListFragment;
        this.filterAdapter = filterAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        this.fragment.dialog.dismiss();
        LockFilter lockFilter = (LockFilter) this.filterAdapter.getItem(i);
        if (lockFilter.type != LockFilter.LockFilterType.ALL) {
            this.fragment.hideGroupedVisit();
        } else {
            this.fragment.showGroupedVisit();
        }
        ((BasePresenter) this.fragment.presenter).setFilter(lockFilter.type);
    }
}
