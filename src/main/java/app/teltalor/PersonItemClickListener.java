/*
 * Toggles a person in the fragment's selection when its row is tapped, then redraws the list and
 * refreshes the title.
 */
package app.teltalor;

import android.view.View;
import android.widget.AdapterView;

import se.dravavia.tesapp.data.models.Person;

public final class PersonItemClickListener implements AdapterView.OnItemClickListener {
    public final TeltaLorFragment fragment;

    public PersonItemClickListener(TeltaLorFragment teltaLorFragment) {
        this.fragment = teltaLorFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TeltaLorFragment teltaLorFragment = this.fragment;
        Person item = teltaLorFragment.adapter.getItem(i);
        // remove returns false when the person was not selected. That one call both unselects a
        // person and detects the add case, so this toggle never adds a duplicate.
        if (!teltaLorFragment.persons.remove(item)) {
            teltaLorFragment.persons.add(item);
        }
        teltaLorFragment.adapter.notifyDataSetChanged();
        teltaLorFragment.updateTitle();
    }
}
