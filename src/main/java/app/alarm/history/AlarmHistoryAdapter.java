/*
 * Binds Alarm items to rows of the list_item_alarm_history layout for the alarm history lists. The
 * base ArrayViewAdapter expects createViewHolder to look up a row's child views into a holder
 * object. It then expects bindViewHolder to fill that holder from one item: the acknowledgement
 * time, the type, the name with the code, and whether the info icon shows.
 */
package app.alarm.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;

public class AlarmHistoryAdapter extends ArrayViewAdapter {
    public AlarmHistoryAdapter(Context context) {
        super(context, R.layout.list_item_alarm_history);
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.timeView = (TextView) view.findViewById(R.id.time);
        holder.alarmTypeView = (TextView) view.findViewById(R.id.alarm_type);
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.infoView = (ImageView) view.findViewById(R.id.info);
        return holder;
    }

    @Override
    public void bindViewHolder(Object item, Object viewHolder, final int position) {
        Alarm alarm = (Alarm) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        String timeAcknowledged = AppUtils.formatDateTime(alarm.getTimeAcknowledged());
        // The formatted acknowledgement time has every space replaced by a line break, so a date
        // and time joined by a space show on two lines.
        holder.timeView.setText(timeAcknowledged.replace(" ", "\n"));
        holder.alarmTypeView.setText(alarm.getTypeDescription());
        // When the name-or-code value equals the code, there is no separate name, so only the code
        // shows in parentheses, e.g. "(1234)". Otherwise the name comes first, e.g. "<name>
        // (1234)".
        if (alarm.getPersonNameOrCode().equals(alarm.getCode())) {
            holder.nameView.setText(String.format("(%s)", alarm.getCode()));
        } else {
            holder.nameView.setText(String.format("%s (%s)", alarm.getPersonName(), alarm.getCode()));
        }
        // The info icon is hidden for rejected alarms and shown for every other status. Both
        // branches set the visibility, so a holder never keeps the state from an earlier bind.
        if (alarm.getStatus().equals(AlarmStatus.Rejected)) {
            holder.infoView.setVisibility(View.GONE);
        } else {
            holder.infoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cache of one row's child views, filled by createViewHolder and read by bindViewHolder.
     */
    public static class ViewHolder {
        public TextView timeView;
        public TextView alarmTypeView;
        public TextView nameView;
        public ImageView infoView;
    }
}
