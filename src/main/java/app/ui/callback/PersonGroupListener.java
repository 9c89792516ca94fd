/*
 * A single callback that gets a RealmResults of persons plus two plain Person lists, the second
 * named lockPersons.
 */
package app.ui.callback;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;

public interface PersonGroupListener extends BaseListener {
    void showGroups(RealmResults<Person> personResults, List<Person> persons, List<Person> lockPersons);
}
