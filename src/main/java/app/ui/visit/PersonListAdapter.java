/*
 * PersonAdapter over Realm person results that passes the visit's persons and three false flags to
 * the parent, and supplies ic_list_info_light_alt as its icon.
 */
package app.ui.visit;

import android.content.Context;

import io.realm.RealmResults;

import java.util.List;

import app.ui.adapter.PersonAdapter;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Person;

public class PersonListAdapter extends PersonAdapter {
    public PersonListAdapter(Context context, RealmResults<Person> data, List<Person> visitPersonIds) {
        super(context, data, visitPersonIds, false, false, false);
    }
    @Override public int getIconResource() {
        return R.drawable.ic_list_info_light_alt;
    }
}
