package app.ui.presenter;

import app.schedule.LockFilter;
import app.ui.callback.PersonSelectListener;

import se.dravavia.tesapp.data.models.Person;

/**
 * Presenter of the person list: onResume follows the persons, their locks and the department,
 * dispose stops that; the list can be filtered by lock state and refreshed from the server.
 */
public interface BasePresenter extends PlanningPresenter<PersonSelectListener> {

    void onResume();

    void dispose();

    void refresh();

    void setFilter(LockFilter.LockFilterType filter);

    void startGroupedVisit();

    void onPersonClicked(Person person);

    @Override
    default void subscribe() {
        onResume();
    }

    @Override
    default void unsubscribe() {
        dispose();
    }
}
