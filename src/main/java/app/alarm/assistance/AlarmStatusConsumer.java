/*
 * Reacts to each alarm update by moving the shared AlarmPresenter on according to the alarm's
 * server status. Assigned starts monitoring, stores the ACCEPT state and resets the view. Revoked
 * shows the responsible person, and Completed only ends the flow. Each of these three statuses
 * disposes the presenter's alarmFlowDisposable.
 */
package app.alarm.assistance;

import io.reactivex.functions.Consumer;

import app.alarm.AlarmController;
import app.ui.callback.MainViewListener;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmState;

public final class AlarmStatusConsumer implements Consumer {
    public final AlarmPresenter presenter;

    public AlarmStatusConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        Alarm alarm = (Alarm) obj;
        // Updates that arrive after the view is detached are ignored, and any other status leaves
        // everything as it is.
        if (alarmPresenter.view != null) {
            AlarmStatus status = alarm.getStatus();
            if (status == AlarmStatus.Assigned) {
                // Clears every pending callback and message on the presenter's handler before the
                // new state is applied.
                alarmPresenter.handler.removeCallbacksAndMessages(null);
                alarmPresenter.startMonitoring();
                AlarmController alarmController = alarmPresenter.alarmInteractor;
                Alarm currentAlarm = alarmPresenter.alarm;
                // The ACCEPT state is saved for the presenter's own alarm field, not for the alarm
                // object just received.
                alarmController.dataManager.saveAlarmState(currentAlarm, AlarmState.ACCEPT);
                alarmPresenter.updateAlarmState();
                alarmPresenter.updateButtons(false);
                ((MainViewListener) alarmPresenter.view).clearView();
                alarmPresenter.alarmFlowDisposable.dispose();
            } else if (status == AlarmStatus.Revoked) {
                alarmPresenter.handler.removeCallbacksAndMessages(null);
                ((MainViewListener) alarmPresenter.view).showName(alarmPresenter.alarm.getResponsePerson());
                alarmPresenter.alarmFlowDisposable.dispose();
            } else if (status == AlarmStatus.Completed) {
                alarmPresenter.alarmFlowDisposable.dispose();
            }
        }
    }
}
