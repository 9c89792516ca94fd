package app.ui.contract;

import app.presenter.PresenterLifecycle;
import app.ui.callback.RouteListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of one message: loadMessage shows it, and its audio attachment is loaded at once when
 * stored, else when onDownloadClicked asks for it.
 */
public interface MessageDetailContract extends PlanningPresenter<RouteListener>, PresenterLifecycle {

    void loadMessage(String messageId);

    void onDownloadClicked();

    @Override
    default void unsubscribe() {
        dispose();
    }
}
