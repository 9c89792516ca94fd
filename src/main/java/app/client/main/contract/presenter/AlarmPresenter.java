package app.client.main.contract.presenter;

import app.ui.callback.AlarmDisplayListener;
import app.ui.presenter.PlanningPresenter;

import se.dravavia.tesapp.data.models.Alarm;

/**
 * Presenter of the ongoing banner of the main screen (OngoingFragment): the user's ongoing alarms
 * and LSS shift.
 */
public interface AlarmPresenter extends PlanningPresenter<AlarmDisplayListener> {
    void dispose();

    void onResume();

    void loadAlarms();

    void showOngoingAlarms();

    void onLssShiftClicked();

    void onAlarmSelected(Alarm alarm);
}
