package app.alarm.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import se.dravavia.tesapp.data.models.Alarm;

/**
 * Dismisses the item at the row's adapter position, then closes the dialog. That item must be an Alarm
 * and listener an AlarmListFragment.
 */
public final class AlarmActionClickListener implements View.OnClickListener {
    public final AlarmPresenceAdapter listView;
    public final AlarmPresenceAdapter.AlarmHolder row;

    public AlarmActionClickListener(AlarmPresenceAdapter alarmListView, AlarmPresenceAdapter.AlarmHolder alarmRow) {
        this.listView = alarmListView;
        this.row = alarmRow;
    }

    @Override
    public final void onClick(View view) {
        AlarmPresenceAdapter alarmListView = this.listView;
        RecyclerView.ViewHolder viewHolder = this.row;
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ((AlarmListFragment) alarmListView.listener).presenter.dismissAlarm((Alarm) alarmListView.items.get(position));
        ((AlarmListFragment) alarmListView.listener).dismissDialog();
    }
}
