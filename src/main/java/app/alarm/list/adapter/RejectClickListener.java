/*
 * Rejects the alarm that was captured when the row was swiped, by passing it to onAlarmRejected on
 * the adapter's callbacks. The alarm is not re-read by position, and callbacks must be an
 * AlarmListFragment.AlarmHandlerImpl.
 */
package app.alarm.list.adapter;

import android.view.View;

import se.dravavia.tesapp.data.models.Alarm;

public final class RejectClickListener implements View.OnClickListener {
    public final AlarmAdapter.SwipeCallback swipeCallback;
    public final Alarm alarm;

    public RejectClickListener(AlarmAdapter.SwipeCallback swipeCallback, Alarm alarm) {
        this.swipeCallback = swipeCallback;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View view) {
        ((AlarmListFragment.AlarmHandlerImpl) this.swipeCallback.alarmAdapter.callbacks).onAlarmRejected(this.alarm);
    }
}
