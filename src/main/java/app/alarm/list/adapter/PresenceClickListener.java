package app.alarm.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AcknowledgeMethod;

import se.dravavia.tesapp.data.models.Presence;

/**
 * Starts the presence at the row's adapter position with AcknowledgeMethod.None, then closes the dialog.
 * That item must be a Presence and listener an AlarmListFragment.
 */
public final class PresenceClickListener implements View.OnClickListener {
    public final AlarmPresenceAdapter listView;
    public final AlarmPresenceAdapter.PresenceHolder row;

    public PresenceClickListener(AlarmPresenceAdapter alarmListView, AlarmPresenceAdapter.PresenceHolder presenceRow) {
        this.listView = alarmListView;
        this.row = presenceRow;
    }

    @Override
    public final void onClick(View view) {
        AlarmPresenceAdapter alarmListView = this.listView;
        RecyclerView.ViewHolder viewHolder = this.row;
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ((AlarmListFragment) alarmListView.listener).presenter.startPresence((Presence) alarmListView.items.get(position), AcknowledgeMethod.None);
        ((AlarmListFragment) alarmListView.listener).dismissDialog();
    }
}
