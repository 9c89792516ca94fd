/*
 * Person list adapter that shows a check icon on each row whose person is in the selected list and
 * hides the icon on every other row.
 */
package app.teltalor;

import android.app.Activity;
import android.view.View;

import app.ui.adapter.PersonAdapter;
import io.realm.RealmResults;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Person;

public class PersonSelectAdapter extends PersonAdapter {
    /**
     * contains is checked on every bind. The field holds the list passed in, so the owner's
     * changes show after the next redraw.
     */
    public List<Person> selectedPersons;

    /**
     * list is the selection. list2 goes to the superclass together with z.
     */
    public PersonSelectAdapter(Activity activity, RealmResults<Person> realmResults, List<Person> list, List<Person> list2, boolean z) {
        super(activity, realmResults, list2, true, true, z);
        this.selectedPersons = list;
    }

    @Override
    public void bindItem(Person person, PersonAdapter.PersonViewHolder personViewHolder, int i) {
        super.bindItem(person, personViewHolder, i);
        if (this.selectedPersons.contains(person)) {
            personViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            personViewHolder.icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_list_check;
    }
}
