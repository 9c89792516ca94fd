package app.ui.contract;

import app.ui.callback.SyncListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the dialog that plays a person's relay message and acknowledges it:
 * RelayAckPresenter implements it.
 */
public interface RelayAckContract extends PlanningPresenter<SyncListener> {
    /**
     * Loads the relay message left for the person and its recording.
     */
    void loadRelay(String personId);

    void acknowledgeRelay();

    void release();

    void onStop();
}
