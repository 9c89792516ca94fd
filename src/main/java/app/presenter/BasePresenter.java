package app.presenter;

import app.ui.presenter.PlanningPresenter;

/**
 * The presenter of a screen that shows one person or item and can reload it on request.
 */
public interface BasePresenter<V> extends PlanningPresenter<V> {

    void refresh();

    void onResume();
}
