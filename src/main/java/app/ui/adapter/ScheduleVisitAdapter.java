/*
 * Shows each ScheduleVisit's name, the visited person's name and the formatted start time, using
 * the list_item_visit_selection layout. ArrayViewAdapter calls createViewHolder once for each
 * inflated row and bindViewHolder every time a row is shown, and both cast the raw objects back to
 * their own types.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ScheduleVisit;

/**
 * Adapter for populating a listview with schedule visits
 */
public class ScheduleVisitAdapter extends ArrayViewAdapter {

    public ScheduleVisitAdapter(Context context, List<ScheduleVisit> visits) {
        super(context, R.layout.list_item_visit_selection, visits);
    }

    @Override
    public VisitViewHolder createViewHolder(View v) {
        VisitViewHolder holder = new VisitViewHolder();
        holder.title = (TextView) v.findViewById(R.id.title);
        holder.time = (TextView) v.findViewById(R.id.time);
        holder.personName = (TextView) v.findViewById(R.id.person_name);
        return holder;
    }

    @Override
    public void bindViewHolder(Object o, Object holder, int position) {
        ScheduleVisit visit = (ScheduleVisit) o;
        VisitViewHolder viewHolder = (VisitViewHolder) holder;

        viewHolder.title.setText(visit.getVisitName());
        // Every visit must have a person, because getPerson() is dereferenced without a null
        // check.
        viewHolder.personName.setText(visit.getPerson().getName());
        viewHolder.time.setText(AppUtils.formatTime(visit.getStartDateTime()));
    }

    /**
     * A static holder keeps no reference to its adapter.
     */
    public static class VisitViewHolder {
        public TextView title;
        public TextView time;
        public TextView personName;
    }
}
