/*
 * Supplies the alarm history screen with data. On attach it stores the view and at once hands it
 * the completed and rejected alarms read from the DataManager. onStart and onStop do nothing, so
 * the lists are loaded only when attach is called.
 */
package app.alarm.history;

import app.ui.callback.AlarmListListener;
import app.ui.callback.BaseListener;
import app.ui.presenter.AlarmHistoryMvpPresenter;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.DataManager;

public class AlarmHistoryPresenter implements AlarmHistoryMvpPresenter {

    public AlarmListListener view;
    public DataManager dataManager;

    public AlarmHistoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attach(BaseListener view) {
        // The cast throws for any view that is not an AlarmListListener.
        this.view = (AlarmListListener) view;
        this.view.showAlarmLists(dataManager.getAlarmHistory(AlarmStatus.Completed), dataManager.getAlarmHistory(AlarmStatus.Rejected));
    }

    @Override
    public void detach() {
        // Clearing the field drops the presenter's reference to the fragment after detach.
        this.view = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
