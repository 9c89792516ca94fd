/*
 * Fills ongoing-alarm rows for an ArrayViewAdapter backed by a list of Alarm objects, using the
 * same row layout and text as the alarm rows of AlarmPresenceAdapter. createViewHolder looks up
 * the three text views of a row view, and bindViewHolder gets that holder back as an Object and
 * casts it, so the two methods must agree on AlarmItemHolder.
 */
package app.alarm.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Alarm;

public class OngoingAlarmArrayAdapter extends ArrayViewAdapter<Alarm, Object> {

    public OngoingAlarmArrayAdapter(Context context, List<Alarm> items) {
        super(context, R.layout.list_item_ongoing_alarm, items);
    }

    @Override
    public Object createViewHolder(View root) {
        AlarmItemHolder holder = new AlarmItemHolder();
        holder.time = (TextView) root.findViewById(R.id.time);
        holder.alarmType = (TextView) root.findViewById(R.id.alarm_type);
        holder.personName = (TextView) root.findViewById(R.id.person_name);

        return holder;
    }

    @Override
    public void bindViewHolder(Alarm item, Object holder, int position) {
        AlarmItemHolder sharedHolder = (AlarmItemHolder) holder;
        sharedHolder.alarmType.setText(item.getTypeDescription());
        sharedHolder.personName.setText(String.format("%s (%s)", item.getPersonNameOrCode(),
                item.getCode()));
        // The localized now text comes from the adapter's own context, not from a holder.
        sharedHolder.time.setText(AppUtils.formatElapsed(item.getTimeReceived(),
                getContext().getString(R.string.now)));
    }

    public static class AlarmItemHolder {
        public TextView time;
        public TextView alarmType;
        public TextView personName;
    }
}
