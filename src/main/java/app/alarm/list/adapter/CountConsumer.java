/*
 * Turns each emitted Pair of two RealmResults into counts for the presenter's view. The first
 * count is the size of the first result. The second count is the size of the second result plus
 * one when findPendingPresence() returns something. When both counts are zero, the view gets
 * onAlarmsEmpty instead of counts.
 */
package app.alarm.list.adapter;

import android.util.Pair;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.Objects;

public final class CountConsumer implements Consumer {
    public final AlarmListPresenter presenter;

    public CountConsumer(AlarmListPresenter alarmListPresenter) {
        this.presenter = alarmListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmListPresenter alarmListPresenter = this.presenter;
        Pair pair = (Pair) obj;
        Objects.requireNonNull(alarmListPresenter);
        int size = ((RealmResults) pair.first).size();
        // For example, 0 items in the second result plus a pending presence gives size2 = 1, so
        // setAlarmCounts(0, 1) is called rather than onAlarmsEmpty.
        int size2 = ((RealmResults) pair.second).size() + (alarmListPresenter.presenceData.findPendingPresence() != null ? 1 : 0);
        if (size > 0 || size2 > 0) {
            alarmListPresenter.view.setAlarmCounts(size, size2);
        } else {
            alarmListPresenter.view.onAlarmsEmpty();
        }
    }
}
