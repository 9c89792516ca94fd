package app.alarm.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This rejects an alarm. It is set on the reject view of a swiped row, and the alarm is read from
 * alarms through holder.getAdapterPosition() when clicked.
 */
public final class AlarmItemClickListener implements View.OnClickListener {
    public final AlarmAdapter adapter;
    public final AlarmAdapter.AlarmViewHolder holder;

    public AlarmItemClickListener(AlarmAdapter alarmAdapter, AlarmAdapter.AlarmViewHolder alarmViewHolder) {
        this.adapter = alarmAdapter;
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AlarmAdapter alarmAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ((AlarmListFragment.AlarmHandlerImpl) alarmAdapter.callbacks).onAlarmRejected(alarmAdapter.alarms.get(position));
    }
}
