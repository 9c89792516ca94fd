package app.presenter;

import java.util.List;

import app.ui.callback.BaseListener;
import app.ui.callback.PersonGroupListener;
import app.ui.presenter.PlanningPresenter;

import se.dravavia.tesapp.data.models.Person;

/**
 * Presenter of the screen that picks the persons of a grouped visit (TeltaLorFragment):
 * TeltaLorPresenter implements it.
 */
public interface TeltaLorContract extends PlanningPresenter<PersonGroupListener> {
    void attachView(BaseListener view);

    void detachView();

    void subscribe();

    void unsubscribe();

    /**
     * Shows every person, with those of the visit selected.
     */
    void loadPersons(String visitId);

    /**
     * Stores the chosen persons as the visit's persons and closes the screen.
     */
    void savePersons(List<Person> visitPersons);

    void onCancel();
}
