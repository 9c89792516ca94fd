/*
 * Binds LssWorkShift items from the ArrayViewAdapter's list into rows inflated from
 * list_item_lssshift_history. createViewHolder looks up the time, name and info views once per row
 * view. bindViewHolder then fills them from each shift, showing the stop time split over lines.
 */
package app.lss.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public class LssShiftHistoryAdapter extends ArrayViewAdapter {

    public static class ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView infoIcon;

    }

    public LssShiftHistoryAdapter(Context context) {
        super(context, R.layout.list_item_lssshift_history);
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.timeView = view.findViewById(R.id.time);
        holder.nameView = view.findViewById(R.id.lss_person_name);
        holder.infoIcon = view.findViewById(R.id.info);
        return holder;
    }

    @Override
    public void bindViewHolder(Object model, Object holder, int position) {
        LssWorkShift shift = (LssWorkShift) model;
        ViewHolder viewHolder = (ViewHolder) holder;

        // The stop time is shown, not the start. replace swaps every space for a line break, so
        // formatted text with two spaces would span three lines.
        String formattedTime = AppUtils.formatDateTime(shift.getStop());
        // Replace the space with a newline
        formattedTime = formattedTime.replace(" ", "\n");

        viewHolder.nameView.setText(shift.getPerson().getName());
        viewHolder.timeView.setText(formattedTime);

        viewHolder.infoIcon.setVisibility(View.VISIBLE);
    }
}
