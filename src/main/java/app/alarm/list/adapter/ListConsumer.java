package app.alarm.list.adapter;

import f.a.y.d_2;
import app.data.realm.w2;

/**
 * Hands each emitted result to the view as the active alarms. It must be a w2 or the cast throws.
 */
public final class ListConsumer implements d_2 {
    public final AlarmListPresenter presenter;

    public ListConsumer(AlarmListPresenter alarmListPresenter) {
        this.presenter = alarmListPresenter;
    }

    @Override
    public final void a(Object obj) {
        AlarmListPresenter alarmListPresenter = this.presenter;
        alarmListPresenter.view.showActiveAlarms((w2) obj);
    }
}
