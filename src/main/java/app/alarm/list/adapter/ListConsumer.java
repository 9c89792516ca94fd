/*
 * Passes each emitted value to the presenter's view as the active alarm list. The value must be a
 * RealmResults, or the cast throws.
 */
package app.alarm.list.adapter;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

public final class ListConsumer implements Consumer {
    public final AlarmListPresenter presenter;

    public ListConsumer(AlarmListPresenter alarmListPresenter) {
        this.presenter = alarmListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmListPresenter alarmListPresenter = this.presenter;
        alarmListPresenter.view.showActiveAlarms((RealmResults) obj);
    }
}
