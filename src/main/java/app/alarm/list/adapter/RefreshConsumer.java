/*
 * Redraws every row of the fragment's adapter on each emitted value. The value must be a Long for
 * the cast to succeed and is otherwise unused.
 */
package app.alarm.list.adapter;

import io.reactivex.functions.Consumer;

public final class RefreshConsumer implements Consumer {
    public final AlarmListFragment fragment;

    public RefreshConsumer(AlarmListFragment alarmListFragment) {
        this.fragment = alarmListFragment;
    }

    @Override
    public final void accept(Object obj) {
        AlarmListFragment alarmListFragment = this.fragment;
        Long l = (Long) obj;
        alarmListFragment.adapter.notifyDataSetChanged();
    }
}
