/*
 * Presenter for the ongoing-alarms screen. loadAlarms reads monitored and assigned alarms, keeps
 * them in alarms and tells the attached view whether to show the banner. It then shows the shift
 * button only while an ongoing LSS work shift exists. Nothing happens when the data manager is not
 * usable, and loadAlarms skips view calls while no view is attached, that is, after detachView and
 * before attachView.
 */
package ongoing.alarms;

import java.util.List;

import app.client.main.contract.presenter.AlarmPresenter;
import app.ui.callback.AlarmDisplayListener;
import app.ui.callback.BaseListener;
import app.navigation.SettingsView;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public class OngoingPresenter implements AlarmPresenter {
    public List<Alarm> alarms;
    public DataManager dataManager;
    public SettingsView repository;
    public AlarmDisplayListener view;

    public OngoingPresenter(DataManager dataManager, SettingsView settingsView) {
        this.dataManager = dataManager;
        this.repository = settingsView;
    }

    @Override
    public void loadAlarms() {
        if (this.dataManager.isUsable()) {
            // Kept so showOngoingAlarms can list the same alarms later.
            this.alarms = this.dataManager.getAlarms(AlarmStatus.Monitored, AlarmStatus.Assigned);
            if (this.view != null) {
                // An empty list calls onAlarmAck, which in OngoingFragment hides the banner.
                if (this.alarms.size() > 0) {
                    this.view.showActiveAlarm(this.alarms);
                } else {
                    this.view.onAlarmAck();
                }
            }
            if (this.dataManager.isUsable() && this.view != null) {
                LssWorkShift ongoingLssWorkShift = this.dataManager.getOngoingLssWorkShift();
                AlarmDisplayListener alarmDisplayListener = this.view;
                boolean visible = true;
                // Example: with no ongoing shift the lookup gives null, so visible is false and
                // OngoingFragment hides the button with GONE.
                if (ongoingLssWorkShift == null) {
                    visible = false;
                }
                alarmDisplayListener.setAlarmVisible(visible);
            }
        }
    }

    @Override
    public void showOngoingAlarms() {
        // Uses the list kept by the last loadAlarms; before any load with a usable data manager,
        // that list is null.
        this.view.showPastAlarm(this.alarms);
    }

    @Override
    public void onLssShiftClicked() {
        this.repository.navigateBack();
    }

    @Override
    public void attachView(BaseListener baseListener) {
        this.view = (AlarmDisplayListener) baseListener;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onAlarmSelected(Alarm alarm) {
        // Marks the chosen alarm's ID as checked through the repository.
        this.repository.setChecked(alarm.getID(), true);
    }

    @Override
    public void onResume() {
    }
}
