package app.presenter;

import app.ui.callback.PresenceListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the presence history screen (PresenceHistoryFragment): the finished presences.
 */
public interface PresenceHistoryPresenter extends PlanningPresenter<PresenceListener> {
}
