package app.ui.presenter;

import app.ui.callback.MarkerListener;

/**
 * Presenter of the pager that holds the alarm history and the alarm log (AlarmViewPagerFragment).
 */
public interface AlarmViewPagerMvpPresenter extends PlanningPresenter<MarkerListener> {
}
