package app.ui.contract;

import app.ui.callback.LockHistoryListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the lock history screen.
 */
public interface LockHistoryContract extends PlanningPresenter<LockHistoryListener> {

    /**
     * Starts showing the stored lock history, newest first, updated as it changes.
     */
    void load();

    /**
     * Stops the updates load started.
     */
    void dispose();

    /**
     * The screen is shown: the history is loaded and kept up to date while it is.
     */
    @Override
    default void subscribe() {
        load();
    }

    @Override
    default void unsubscribe() {
        dispose();
    }
}
