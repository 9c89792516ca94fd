package app.ui.contract;

import app.presenter.PresenterLifecycle;
import app.ui.callback.BaseListener;
import app.ui.callback.RouteListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of one message: loadMessage shows it, and its audio attachment is loaded at once when
 * stored, else when onDownloadClicked asks for it.
 */
public interface MessageDetailContract extends PlanningPresenter<RouteListener>, PresenterLifecycle {

    void onStart();

    void loadMessage(String messageId);

    void onDownloadClicked();

    @Override
    default void attachView(BaseListener view) {
        attach(view);
    }

    @Override
    default void detachView() {
        detach();
    }

    @Override
    default void subscribe() {
        onStart();
    }

    @Override
    default void unsubscribe() {
        dispose();
    }
}
