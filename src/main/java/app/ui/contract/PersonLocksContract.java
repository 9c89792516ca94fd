package app.ui.contract;

import app.schedule.PersonLock;
import app.ui.callback.ActivityListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the keychain search: scans for the locks of a person or of the department and locks
 * or unlocks the ones found.
 */
public interface PersonLocksContract extends PlanningPresenter<ActivityListener> {

    /**
     * @param personCode the person whose locks are searched, or null for the department's
     */
    void loadPersonLocks(String personCode);

    /**
     * Searches again.
     */
    void refresh();

    void unlock(PersonLock lock);

    void lock(PersonLock lock);

    void onResume();

    void onPause();
}
