package app.ui.presenter;

import app.ui.callback.AlarmLogListener;

/**
 * Presenter of the alarm log screen (AlarmLogFragment): the stored log and its reload from the
 * server.
 */
public interface AlarmLogPresenter extends PlanningPresenter<AlarmLogListener> {
    void subscribeToAlarmLog();

    /**
     * The log is observed while the screen is shown.
     */
    @Override
    default void subscribe() {
        subscribeToAlarmLog();
    }

    void loadAlarmLog(boolean showFeedback);
}
