package app.ui.presenter;

import app.ui.callback.AlarmListListener;

/**
 * Presenter of the alarm history screen (AlarmHistoryFragment): completed and rejected alarms.
 */
public interface AlarmHistoryMvpPresenter extends PlanningPresenter<AlarmListListener> {
}
