/*
 * Lists presence history entries, one row per Presence, showing its presence text and its presence
 * time. createViewHolder finds the two text views once per row, and bindViewHolder fills them for
 * each item.
 */
package app.presence;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Presence;

public class PresenceHistoryAdapter extends ArrayViewAdapter {

    public PresenceHistoryAdapter(Context context) {
        super(context, R.layout.list_item_presence_history);
    }

    @Override
    public Object createViewHolder(View convertView) {
        PresenceHistoryAdapter.PresenceViewHolder holder = new PresenceHistoryAdapter.PresenceViewHolder();
        holder.time = (TextView) convertView.findViewById(R.id.time);
        holder.presence = (TextView) convertView.findViewById(R.id.presence);
        return holder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        Presence presence = ((Presence) item);

        // Each space in the formatted time becomes a line break, so a value made of two
        // space-separated parts is shown on two lines.
        String date = AppUtils.formatDateTime(presence.getPresenceTime());
        date = date.replace(" ", "\n");

        final PresenceHistoryAdapter.PresenceViewHolder viewHolder = ((PresenceHistoryAdapter.PresenceViewHolder) holder);

        viewHolder.presence.setText(presence.getPresence());
        viewHolder.time.setText(date);
    }

    public static class PresenceViewHolder {
        public TextView time;
        public TextView presence;
    }
}
