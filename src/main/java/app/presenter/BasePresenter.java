package app.presenter;

import app.ui.callback.BaseListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of a screen about one person (PersonPresenter): refresh opens the person's keychain
 * search and onResume the person's screen. The view comes and goes through attach and detach.
 */
public interface BasePresenter<V extends BaseListener> extends PlanningPresenter<V> {

    void refresh();

    void attach(BaseListener view);

    void detach();

    void onResume();

    @Override
    default void attachView(BaseListener view) {
        attach(view);
    }

    @Override
    default void detachView() {
        detach();
    }
}
