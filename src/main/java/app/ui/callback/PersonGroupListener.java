package app.ui.callback;

import app.data.realm.w2;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;

public interface PersonGroupListener extends BaseListener {
    /**
     * Takes w2 results and two lists of the same type, so their order matters.
     */
    void showGroups(w2<Person> personResults, List<Person> persons, List<Person> lockPersons);
}
