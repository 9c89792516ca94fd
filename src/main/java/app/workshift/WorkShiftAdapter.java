/*
 * Binds WorkShift items to list rows that show a date, a start time and a stop time.
 * createViewHolder caches a row's three TextViews in a ViewHolder. bindViewHolder casts that
 * holder back and fills it, picking the date text and the start color by whether the shift has a
 * stop date.
 */
package app.workshift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.WorkShift;

public class WorkShiftAdapter extends ArrayViewAdapter<WorkShift, Object> {

    public WorkShiftAdapter(Context context) {
        super(context, R.layout.list_item_timestamping);
    }

    @Override
    public Object createViewHolder(View view) {
        // The holder type created here must match the cast in bindViewHolder.
        ViewHolder holder = new ViewHolder();
        holder.dateText = view.findViewById(R.id.timestamping_date);
        holder.startText = view.findViewById(R.id.timestamping_start);
        holder.stopText = view.findViewById(R.id.timestamping_stop);
        return holder;
    }

    @Override
    public void bindViewHolder(WorkShift workShift, Object holder, int position) {

        ViewHolder workShiftHolder = (ViewHolder) holder;

        workShiftHolder.startText.setText(AppUtils.formatTimeWithTab(workShift.getStartDate()));

        // The start time keeps the text_success color only while there is no stop date. A finished
        // shift overrides it just below.
        workShiftHolder.startText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_success));

        if(workShift.getStopDate() != null) {
            workShiftHolder.stopText.setText(AppUtils.formatTimeWithTab(workShift.getStopDate()));
            workShiftHolder.startText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_light_bg));

            // Only the start date is checked. A finished shift that started today shows one day.
            // One that started earlier shows the start and stop days joined by " - ".
            if(AppUtils.isToday(workShift.getStartDate())) {
                workShiftHolder.dateText.setText(AppUtils.formatDayMonth(workShift.getStartDate()));
            }
            else {
                workShiftHolder.dateText.setText(String.format("%s - %s",
                        AppUtils.formatDayMonth(workShift.getStartDate()),
                        AppUtils.formatDayMonth(workShift.getStopDate())));
            }
        } else {
            // The stop text is cleared so a row view that showed a finished shift earlier does not
            // keep its old stop time.
            workShiftHolder.stopText.setText("");
            workShiftHolder.dateText.setText(AppUtils.formatDayMonth(workShift.getStartDate()));
        }

    }

    public static class ViewHolder {
        public TextView dateText;
        public TextView startText;
        public TextView stopText;
    }
}
