package app.ui.presenter;

import app.ui.callback.BaseListener;

/**
 * A screen's presenter. The screen attaches its view, starts the presenter while it is shown and
 * stops it when it goes away. Presenters name these steps in two ways (attach or attachView, onStart
 * or subscribe ...): each pair is one step, and a presenter implements whichever name it uses.
 */
public interface Presenter {

    default void attach(BaseListener view) {
        attachView(view);
    }

    default void attachView(BaseListener view) {
    }

    default void detach() {
        detachView();
    }

    default void detachView() {
    }

    default void subscribe() {
        onStart();
    }

    default void onStart() {
    }

    default void unsubscribe() {
        onStop();
    }

    default void onStop() {
    }
}
