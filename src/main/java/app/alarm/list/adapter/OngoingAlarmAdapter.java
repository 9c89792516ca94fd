package app.alarm.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * The planned visits of an alarm's person, shown from the alarm screen's schedule menu: the visit
 * name, then its planned start time and the staff member who performs it.
 */
public class OngoingAlarmAdapter extends ArrayViewAdapter<PatientScheduleDto, OngoingAlarmAdapter.ViewHolder> {

    public OngoingAlarmAdapter(Context context, List<PatientScheduleDto> schedule) {
        super(context, R.layout.list_item_two_lines, schedule);
    }

    public static class ViewHolder {
        public TextView title;
        public TextView subtitle;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.title = (TextView) view.findViewById(R.id.item);
        viewHolder.subtitle = (TextView) view.findViewById(R.id.sub_item);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(PatientScheduleDto visit, ViewHolder holder, int position) {
        holder.title.setText(visit.getName());
        // A visit with no performer yet shows its start time alone.
        String time = AppUtils.formatTime(visit.getPlannedStart());
        holder.subtitle.setText(visit.getPerformer() != null
                ? time + " " + visit.getPerformer().getName() : time);
    }
}
