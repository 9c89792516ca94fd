/*
 * Callback contract for a person list view. It gets the persons to show and an enabled flag, and
 * notices named for load outcomes, selection and refresh.
 */
package app.ui.callback;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;

public interface PersonListener extends BaseListener {

    void setPersonsEnabled(boolean enabled);

    void showPersonsEmpty();

    void refreshPersons();

    /**
     * Persons arrive as a live Realm query result and lockPersons as a plain List;
     * PersonSelectListener.showSelectionList takes the same pair plus an active flag.
     */
    void showPersonList(RealmResults<Person> persons, List<Person> lockPersons);

    void onPersonsLoaded();

    void onPersonsEmpty();

    void onPersonsError();

    void onPersonSelected();

    void onPersonDeselected();

    void onPersonsRefreshed();

    void clearPersons();
}
