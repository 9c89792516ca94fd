package app.presenter;

import app.ui.callback.BaseListener;
import app.ui.callback.WorkShiftListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the time stamping screen (workshift.WorkShiftFragment): starting and stopping the
 * user's work shift. workshift.WorkShiftPresenter implements it.
 */
public interface WorkShiftContract extends PlanningPresenter<WorkShiftListener> {
    void attachView(BaseListener view);

    void detachView();

    /**
     * Keeps the list of work shifts up to date while the screen is shown.
     */
    void subscribe();

    void unsubscribe();

    void startWork();

    void stopWork();
}
