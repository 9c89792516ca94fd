/*
 * Routes taps in the person list to the presenter. The header row starts a grouped visit, and any
 * other row passes the matching Person from the fragment's adapter to onPersonClicked.
 */
package app.persons.list;

import android.view.View;
import android.widget.AdapterView;

import app.ui.presenter.BasePresenter;
import se.dravavia.tesapp.data.models.Person;

public final class PersonItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonListFragment fragment;

    public PersonItemClickListener(PersonListFragment personListFragment) {
        this.fragment = personListFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        // the first row is the grouped visit header
        int position = i - 1;
        // Example: a tap at i = 3 reads adapter item 2, while the header at i = 0 gives -1.
        if (position < 0) {
            ((BasePresenter) this.fragment.presenter).startGroupedVisit();
        } else {
            Person person = this.fragment.adapter.getItem(position);
            ((BasePresenter) this.fragment.presenter).onPersonClicked(person);
        }
    }
}
