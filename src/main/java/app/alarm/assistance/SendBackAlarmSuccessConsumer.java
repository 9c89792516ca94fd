/*
 * After a send-back succeeds and a view is attached, marks the presenter's alarm Revoked in
 * dataManager. It then passes the alarm id to showMessageText, calls onAttach2 and sets the tab
 * index with send_back_alarm.
 */
package app.alarm.assistance;

import io.reactivex.functions.Consumer;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import app.ui.callback.MainViewListener;

public final class SendBackAlarmSuccessConsumer implements Consumer {
    public final AlarmPresenter presenter;

    public SendBackAlarmSuccessConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        if (alarmPresenter.view != null) {
            // Storage is updated first, before any of the view calls run.
            alarmPresenter.dataManager.saveAlarmStatus(alarmPresenter.alarm, AlarmStatus.Revoked);
            ((MainViewListener) alarmPresenter.view).showMessageText(alarmPresenter.alarm.getID());
            ((MainViewListener) alarmPresenter.view).onAttach2();
            ((MainViewListener) alarmPresenter.view).setTabIndex(R.string.send_back_alarm);
        }
    }
}
