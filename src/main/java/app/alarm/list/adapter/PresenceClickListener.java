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
    public final AlarmListView listView;
    public final AlarmListView.PresenceRow row;

    public PresenceClickListener(AlarmListView alarmListView, AlarmListView.PresenceRow presenceRow) {
        this.listView = alarmListView;
        this.row = presenceRow;
    }

    @Override
    public final void onClick(View view) {
        AlarmListView alarmListView = this.listView;
        RecyclerView.ViewHolder viewHolder = this.row;
        ((AlarmListFragment) alarmListView.listener).presenter.startPresence((Presence) alarmListView.items.get(viewHolder.getAdapterPosition()), AcknowledgeMethod.None);
        ((AlarmListFragment) alarmListView.listener).dismissDialog();
    }
}
