package app.ui.presenter;

import app.ui.callback.BaseListener;
import app.ui.callback.PersonListener;

import se.dravavia.tesapp.data.models.Person;

/**
 * Presenter of the screen that starts or resumes an LSS shift for a person (LssStartFragment):
 * LssStartPresenter implements it.
 */
public interface AlarmPresenter extends PlanningPresenter<PersonListener> {
    void attachView(BaseListener view);

    void detachView();

    void onStart();

    void onDestroy();

    /**
     * Loads the department's persons again.
     */
    void refreshPersons();

    /**
     * Tells the view whether an LSS shift is ongoing.
     */
    void updateOngoingState();

    /**
     * Drops a shift that was opened but never started.
     */
    void removeUnstartedShift();

    /**
     * Opens the ongoing shift again.
     */
    void startOngoingShift();

    void onPersonSelected(Person person);

    /**
     * Starts the shift of the person whose tag was scanned.
     */
    void onRfidScanned(String rfid);
}
