/*
 * Shows alarm log entries in a RecyclerView, with one row layout per entry. The owner replaces
 * items and calls notifyDataSetChanged. getItemCount treats a null list as empty, which
 * AlarmLogFragment relies on when it clears the list. onBindViewHolder chooses the time, the
 * responded text and its color by whether the entry was handled, using the constructor's context
 * for strings and colors.
 */
package app.alarm.log;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import androidx.core.content.ContextCompat;

public class AlarmLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for string formatting and color lookups while binding; inflation uses the parent's
     * context instead.
     */
    public final Context context;
    public List<AlarmLogEntry> items;

    public AlarmLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item = inflater.inflate(R.layout.list_item_larm_log, parent, false);
        return new AlarmLogHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmLogHolder alarmHolder = (AlarmLogHolder) holder;
        final AlarmLogEntry entry = items.get(position);
        alarmHolder.caretaker.setText(entry.getCareTaker());
        alarmHolder.larmCode.setText(entry.getAlarmCode());
        // isEmpty covers both null and the empty string. Both branches set visibility because a
        // recycled row may have been hidden by an earlier entry.
        if (TextUtils.isEmpty(entry.getAlarmType())) {
            alarmHolder.larmType.setVisibility(View.GONE);
        } else {
            alarmHolder.larmType.setVisibility(View.VISIBLE);
            alarmHolder.larmType.setText(entry.getAlarmType());
        }

        // Handled entries show the response time and the responder's name in green; other entries
        // show the receive time and a not-responded text in red. Each branch sets both text and
        // color, so nothing from a recycled row survives.
        if (entry.isAlarmHandled()) {
            alarmHolder.answeredTime.setText(AppUtils.formatDateTime(entry.getAlarmRespondedTime()));
            alarmHolder.respondedBy.setText(context.getString(R.string.assigned_to_someone_else, entry.getAlarmRespondedName()));
            alarmHolder.respondedBy.setTextColor(ContextCompat.getColor(context, R.color.button_green_color_pressed));
        } else {
            alarmHolder.answeredTime.setText(AppUtils.formatDateTime(entry.getAlarmReceivedTime()));
            alarmHolder.respondedBy.setText(context.getString(R.string.alam_not_responded));
            alarmHolder.respondedBy.setTextColor(ContextCompat.getColor(context, R.color.button_red_color_pressed));
        }
    }

    public static class AlarmLogHolder extends RecyclerView.ViewHolder {

        public TextView answeredTime;
        public TextView caretaker;
        public TextView larmCode;
        public TextView respondedBy;
        public TextView larmType;

        public AlarmLogHolder(View itemView) {
            super(itemView);
            answeredTime = (TextView) itemView.findViewById(R.id.answered_time);
            caretaker = (TextView) itemView.findViewById(R.id.caretaker);
            larmCode = (TextView) itemView.findViewById(R.id.larm_code);
            respondedBy = (TextView) itemView.findViewById(R.id.responded_by);
            larmType = (TextView) itemView.findViewById(R.id.larm_type);
        }
    }
}
