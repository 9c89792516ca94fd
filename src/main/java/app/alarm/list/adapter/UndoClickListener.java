/*
 * Undoes a swipe for a row that onBindViewHolder showed as swiped. Clicks are ignored while the
 * holder has no adapter position. Otherwise the row is switched back to its card, onAlarmUndone is
 * reported with false, and every row is redrawn.
 */
package app.alarm.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class UndoClickListener implements View.OnClickListener {
    public final AlarmAdapter adapter;
    public final AlarmAdapter.AlarmViewHolder holder;

    public UndoClickListener(AlarmAdapter alarmAdapter, AlarmAdapter.AlarmViewHolder alarmViewHolder) {
        this.adapter = alarmAdapter;
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AlarmAdapter alarmAdapter = this.adapter;
        AlarmAdapter.AlarmViewHolder alarmViewHolder = this.holder;
        Objects.requireNonNull(alarmAdapter);
        int position = alarmViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // GONE then VISIBLE swaps the row back to its card. The alarm is looked up through
        // holder.getAdapterPosition() when clicked, not when bound.
        alarmViewHolder.undoLayout.setVisibility(View.GONE);
        alarmViewHolder.cardInclude.setVisibility(View.VISIBLE);
        ((AlarmListFragment.AlarmHandlerImpl) alarmAdapter.callbacks).onAlarmUndone(alarmAdapter.alarms.get(position), false);
        // Redraws after the report, so rows are rebound from the state the handler left.
        alarmAdapter.notifyDataSetChanged();
    }
}
