/*
 * Asks the fragment's presenter to load the alarm list on each tap, passing the activity that the
 * fragment has at click time.
 */
package app.alarm.list.adapter;

import android.view.View;

public final class StartClickListener implements View.OnClickListener {
    public final AlarmListFragment fragment;

    public StartClickListener(AlarmListFragment alarmListFragment) {
        this.fragment = alarmListFragment;
    }

    @Override
    public final void onClick(View view) {
        AlarmListFragment alarmListFragment = this.fragment;
        alarmListFragment.presenter.loadAlarmList(alarmListFragment.getActivity());
    }
}
