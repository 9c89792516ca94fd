package app.alarm.list.adapter;

import f.a.y.d_2;

/**
 * Refreshes the adapter for every emitted value. Each value must be a Long or the cast throws.
 */
public final class RefreshConsumer implements d_2 {
    public final AlarmListFragment fragment;

    public RefreshConsumer(AlarmListFragment alarmListFragment) {
        this.fragment = alarmListFragment;
    }

    @Override
    public final void a(Object obj) {
        AlarmListFragment alarmListFragment = this.fragment;
        Long l = (Long) obj;
        alarmListFragment.adapter.a_4.a();
    }
}
