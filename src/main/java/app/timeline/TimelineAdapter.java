/*
 * Binds a list of VisitItem rows into a RecyclerView timeline, with one layout for visit rows and
 * another for shift or schedule start and stop markers. getItemViewType picks the layout and
 * onCreateViewHolder inflates it. TimelineViewHolder caches only the views that layout has, and
 * onBindViewHolder fills them from the item, the previous item, ApplicationSettings and the
 * approval state held by the presenter. The items list is filled from outside, and presenter must
 * be set before any type 6 row binds, since that branch reads its presenter field.
 */
package app.timeline;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import app.ui.presenter.ApproveView;
import app.di.appcomponent.AppComponentImpl;
import app.schedule.PersonAccessInfo;
import app.schedule.VisitItem;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;

public class TimelineAdapter extends RecyclerView.Adapter {

    /**
     * Read once at construction from the application component, and consulted by onBindViewHolder
     * for whether visit start times are shown.
     */
    public ApplicationSettings settings;
    /**
     * Read only when binding type 6 rows, where its presenter field is cast to ApproveView to get
     * the approval status and selection, so it must be non-null before such rows bind.
     */
    public TimelineFragment presenter;
    public TimelineCallback callback;
    /**
     * Binding compares each row with the one before it to decide the day label and the travel
     * time, so the order of this list drives both.
     */
    public ArrayList<VisitItem> items=new ArrayList<>();
    public final Context context;

    public TimelineAdapter(Context context) {
        this.context = context;
        settings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the visit row and type 1 the marker row, and the holder constructor uses the
        // same numbers to decide which views to look up.
        int layoutId=-1;
        switch(viewType) {
            case 0:
                layoutId=R.layout.list_item_timeline;
                break;
            case 1:
                layoutId=R.layout.list_item_timeline_workshift;
                break;
        }
        // attachToRoot is false because RecyclerView attaches the view itself, while the parent is
        // still passed so the layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new TimelineViewHolder(v, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The switch is on DeviceTypeCheck.ordinal(item.type), not on item.type, while onBindViewHolder picks its
     * branch from the raw item.type, so changes to either must keep the two in step.
     */
    @Override
    public int getItemViewType(int position) {
        VisitItem item=items.get(position);
        // 0: visit layout, 1: work shift start/stop layout
        switch(common.enums.util.DeviceTypeCheck.ordinal(item.type)) {
            case 0:
            case 5:
                return 0;
            case 1:
            case 2:
            case 3:
            case 4:
                return 1;
        }
        // Values from DeviceTypeCheck.ordinal outside 0 to 5 fall through to -1.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TimelineViewHolder
        // instances.
        TimelineViewHolder vh= (TimelineViewHolder) holder;
        VisitItem item=items.get(position);
        // Types 6 and 1 take the visit path. Every other type is bound as a marker, which touches
        // only startText, startLine, stopLine and clickability.
        if(item.type==6 || item.type==1) {
            // Stored before the approval check below, which reads vh.item.visitId.
            vh.item=item;
            // Holders are recycled, so both views are hidden here first and shown again only by
            // the branches that need them.
            vh.newDayLabel.setVisibility(View.GONE);
            vh.approveCheckBox.setVisibility(View.GONE);
            // The first row always gets a day label and no travel time. Later rows show a label
            // only when their day differs from the previous row's.
            if(position>0) {
                VisitItem prevItem = items.get(position - 1);
                if(!AppUtils.isSameDay(prevItem.startTime, item.startTime)) {
                    vh.newDayLabel.setVisibility(View.VISIBLE);
                    vh.newDayLabel.setText(AppUtils.formatDayLabel(item.startTime, context));
                }
                vh.travelTime.setVisibility(View.VISIBLE);
                // The previous row's end is its start plus its duration in minutes, and the gap
                // from there to this row's start is what formatDuration shows.
                Date prevVisitEndTime = AppUtils.addMinutes(prevItem.startTime, prevItem.duration);
                // A start time at or before the epoch forces a gap of 0, which formatDuration
                // renders as 0 with the minute abbreviation.
                int minutesBetween=item.startTime.compareTo(new Date(0))<=0?0:AppUtils.minutesBetween(prevVisitEndTime, item.startTime );
                vh.travelTime.setText(formatDuration(minutesBetween));
                bindTravelIcon(item, vh);
            } else {
                vh.newDayLabel.setVisibility(View.VISIBLE);
                vh.newDayLabel.setText(AppUtils.formatDayLabel(item.startTime, context));
                vh.travelTime.setVisibility(View.GONE);
            }

            // The start text comes from the timeline_started or timeline_start template, filled
            // with item.timeText.
            String startText;
            if (item.started && (!settings.getShowVisitTime() || settings.getShowVisitTime())) {
                startText = String.format(context.getString(R.string.timeline_started), item.timeText);
            } else if (settings.getShowVisitTime()) {
                startText = String.format(context.getString(R.string.timeline_start), item.timeText);
            } else {
                vh.startText.setVisibility(View.VISIBLE);
                startText = String.format("", "");
            }
            vh.startText.setText(startText);
            vh.title.setText(item.title);

            // Only type 6 rows can show a department, and only when the name is non-empty.
            if(item.type==6) {
                if(!TextUtils.isEmpty(item.departmentName)) {
                    vh.department.setVisibility(View.VISIBLE);
                    vh.department.setText(item.departmentName);
                } else
                    vh.department.setVisibility(View.GONE);
            } else {
                vh.department.setVisibility(View.GONE);
            }

            // The duration shows when it is positive or when the visit is done, so a done visit
            // with 0 minutes shows 0 with the minute label.
            if (item.duration > 0 || item.done) {
                vh.duration.setVisibility(View.VISIBLE);
                vh.durationLabel.setVisibility(View.VISIBLE);
                // item.duration is in minutes. More than one hour shows as hours or hours:minutes,
                // while up to 119 minutes shows as plain minutes: 150 gives 2:30, 120 gives 2, 95
                // becomes 1 hour plus 35, then 95, and 45 stays 45.
                int duration = item.duration / 60;
                int minute = item.duration % 60;

                String result;
                if (duration > 1) {
                    result = String.valueOf(duration);
                    if (minute > 0)
                        result += String.format(":%02d", minute);
                } else {
                    if (duration == 1)
                        minute += 60;
                    result = String.valueOf(minute);
                }

                // A started visit that is not done shows its duration in italics through
                // Html.fromHtml; every other case shows it plain.
                if (item.started) {
                    if (!item.done)
                        vh.duration.setText(Html.fromHtml("<i>" + result + "</i>"));
                    else
                        vh.duration.setText(Html.fromHtml(result));
                } else
                    vh.duration.setText(Html.fromHtml(result));

                // The unit uses the same more-than-one-hour test as the formatting above, so 2:30
                // gets the hour abbreviation and 95 the minute abbreviation.
                int descriptor = item.duration / 60 > 1 ? R.string.abbr_hour : R.string.abbr_minutes;
                vh.durationLabel.setText(descriptor);
            } else {
                vh.duration.setVisibility(View.INVISIBLE);
                vh.durationLabel.setVisibility(View.INVISIBLE);
            }

            // Only type 6 rows consult the presenter's approval status. When its ordinal is 2 or
            // 3, a done row that is neither approved nor attested swaps its status icon for a
            // checkbox that mirrors the presenter's selection for its visitId.
            if(item.type==6) {
                switch (((ApproveView) presenter.presenter).getStatus().ordinal()) {
                    case 2:
                    case 3:
                        if (item.done && !item.approved && !item.attested) {
                            vh.statusIcon.setVisibility(View.GONE);
                            vh.approveCheckBox.setVisibility(View.VISIBLE);
                            vh.approveCheckBox.setChecked(((ApproveView) presenter.presenter).isSelected(vh.item.visitId));
                        } else {
                            vh.approveCheckBox.setVisibility(View.GONE);
                            bindStatusIcon(item, vh);
                        }
                        break;

                    default:
                        vh.approveCheckBox.setVisibility(View.GONE);
                        bindStatusIcon(item, vh);
                }
            } else {
                bindStatusIcon(item, vh);
            }

            // When bind returns true the divider is shown. When it returns false or the row has no
            // person info, both the divider and keyInfo are hidden.
            PersonAccessInfo personInfo = item.personInfo;
            if(personInfo!=null && personInfo.bind(context, vh.keyInfo)) {
                vh.divider.setVisibility(View.VISIBLE);
            } else {
                vh.divider.setVisibility(View.GONE);
                vh.keyInfo.setVisibility(View.GONE);
            }

            // Done visits are dimmed to half opacity, and the else branch restores full opacity
            // because holders are reused.
            if (item.done)
                vh.background.setAlpha(0.5f);
            else
                vh.background.setAlpha(1f);

            // Rows with a co-worker show the cooperation icon, with different drawables for the
            // main visit and the other one.
            if(item.hasCoWorker) {
                vh.doubleStaffingIcon.setVisibility(View.VISIBLE);
                vh.doubleStaffingIcon.setImageResource(item.isMainVisit ? R.drawable.ic_coop : R.drawable.ic_coop_alt);
            } else {
                vh.doubleStaffingIcon.setVisibility(View.GONE);
            }

            // The subtitle and exception reason are reset on every bind, so a recycled holder
            // drops the previous row's state.
            vh.subtitle.setVisibility(View.VISIBLE);
            vh.exceptionReason.setVisibility(View.GONE);


            // Type 1 rows pass -1 for both text colors and use the activity selector as
            // background. Other visit-path rows use the primary and secondary timeline colors on
            // the rounded background and may show the exception reason.
            switch(item.type) {
                case 1:
                    int color = -1;
                    if(TextUtils.isEmpty(item.subtitle))
                        vh.subtitle.setVisibility(View.GONE);
                    vh.subtitle.setText(item.subtitle);
                    applyColors(color, color, vh, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.selector_timeline_activity));
                    break;
                default:
                    if(TextUtils.isEmpty(item.subtitle))
                        vh.subtitle.setVisibility(View.GONE);
                    else
                        vh.subtitle.setText(item.subtitle);

                    if(item.hasException)
                        vh.exceptionReason.setVisibility(View.VISIBLE);
                    //View and text colors
                    int textColor = androidx.core.content.ContextCompat.getColor(context, R.color.timeline_primary);
                    int subtitleColor = androidx.core.content.ContextCompat.getColor(context, R.color.timeline_secondary);

                    applyColors( textColor, subtitleColor, vh, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_bg_pressed));
                    break;
            }

        } else {
            // The italic typeface is set first so that each rebind clears any bold left from a
            // type 2 row, and only type 2 switches to bold afterwards.
            vh.startText.setTypeface(null, Typeface.ITALIC);
            // Types 2 and 4 are start markers showing the start line, with only type 2 using the
            // work-shift start text. Every other marker type shows the stop line, with type 3
            // using the work-shift stop text and the rest the schedule stop text.
            if(item.type==4 || item.type==2) {
                vh.startLine.setVisibility(View.VISIBLE);
                vh.stopLine.setVisibility(View.GONE);

                if(item.type==2) {
                    vh.startText.setTypeface(null, Typeface.BOLD);
                    vh.startText.setText(context.getString(R.string.workshift_start, formatTimeLabel(item.timeText, item.startTime)));
                } else
                    vh.startText.setText(context.getString(R.string.schedule_start, formatTimeLabel(item.timeText, item.startTime)));
            } else {
                vh.startLine.setVisibility(View.GONE);
                vh.stopLine.setVisibility(View.VISIBLE);
                if(item.type==3)
                    vh.startText.setText(context.getString(R.string.workshift_stop, formatTimeLabel(item.timeText, item.startTime)));
                else
                    vh.startText.setText(context.getString(R.string.schedule_stop, formatTimeLabel(item.timeText, item.startTime)));
            }
            vh.itemView.setClickable(false);
        }
    }

    /**
     * Joins the day label for the date and the time text with one space, and is used for all four
     * marker texts.
     */
    public final String formatTimeLabel(String timeString, Date date) {
        return AppUtils.formatDayLabel(date,context)+" "+timeString;
    }

    /**
     * Formats a minute count and leaves out a zero part. 135 yields 2, the hour abbreviation, 15
     * and the minute abbreviation. 120 yields only the hour part, ending in a space. 0 yields 0
     * and the minute abbreviation.
     */
    public final String formatDuration(int minutes) {
        int hours= minutes /60;
        int mins= minutes %60;
        StringBuilder duration=new StringBuilder();
        if(hours>0) {
            duration.append(hours).append(" ").append(context.getString(R.string.abbr_hour)).append(" ");
        }
        // For negative input the minutes part is clamped to 0, so -30 yields 0 minutes. Below -59
        // hours is negative, neither part is appended, and the result is empty.
        if(mins>0 || hours==0) {
            duration.append(Math.max(0,mins)).append(" ").append(context.getString(R.string.abbr_minutes));
        }
        return duration.toString();
    }

    /**
     * The order decides which status wins: attested, approved, cancelled/skipped, done, planned,
     * started. The icon is hidden when none apply. For done and started, the alt icon is used when
     * DeviceTypeCheck.matches(item.type, 1) holds.
     */
    public final void bindStatusIcon(VisitItem item, TimelineViewHolder holder) {
        holder.statusIcon.setVisibility(View.VISIBLE);
        if(item.attested) {
            holder.statusIcon.setImageResource(R.drawable.ic_list_attested);
        } else if(item.approved) {
            holder.statusIcon.setImageResource(R.drawable.ic_list_approved);
        } else if(item.cancelledOrSkipped) {
            holder.statusIcon.setImageResource(R.drawable.ic_list_skipped);
        } else if(item.done) {
            if (common.enums.util.DeviceTypeCheck.matches(item.type, 1))
                holder.statusIcon.setImageResource(R.drawable.ic_list_done_alt);
            else
                holder.statusIcon.setImageResource(R.drawable.ic_list_done);
        } else if(item.planned) {
            holder.statusIcon.setImageResource(R.drawable.ic_list_planned);
        } else if(item.started) {
            if (common.enums.util.DeviceTypeCheck.matches(item.type, 1))
                holder.statusIcon.setImageResource(R.drawable.ic_list_ongoing_alt);
            else
                holder.statusIcon.setImageResource(R.drawable.ic_list_ongoing);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The title and duration texts take textColor, startText and the subtitle take subtitleColor,
     * and the drawable replaces the row background.
     */
    public void applyColors(int textColor, int subtitleColor, TimelineViewHolder holder, Drawable backgroundColor) {
        holder.duration.setTextColor(textColor);
        holder.durationLabel.setTextColor(textColor);
        holder.startText.setTextColor(subtitleColor);
        holder.title.setTextColor(textColor);
        holder.subtitle.setTextColor(subtitleColor);
        holder.background.setBackground(backgroundColor);
    }

    /**
     * Travel modes 0 to 2 from DeviceTypeCheck.ordinal pick an icon. Any other value passes 0, which clears
     * the left drawable.
     */
    public final void bindTravelIcon(VisitItem item, TimelineViewHolder holder) {
        int drawable=0;
        switch(common.enums.util.DeviceTypeCheck.ordinal(item.travelMode)) {
            case 0:
                drawable=R.drawable.ic_travel_car;
                break;
            case 1:
                drawable=R.drawable.ic_travel_bike;
                break;
            case 2:
                drawable=R.drawable.ic_travel_walk;
                break;
            default:
                break;
        }

        // Only the left compound drawable is set, and the zeros for the other three sides clear
        // them.
        holder.travelTime.setCompoundDrawablesWithIntrinsicBounds(drawable,0,0,0);
    }


    /**
     * Caches the row's views once at creation. Which fields are filled depends on viewType, so the
     * visit-only fields stay null in marker holders and must not be touched for them.
     */
    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        public TextView startText;
        public TextView title;
        public TextView department;
        public TextView newDayLabel;
        public TextView travelTime;
        public TextView subtitle;
        public TextView duration;
        public TextView durationLabel;
        public TextView exceptionReason;

        public ImageView doubleStaffingIcon;
        public ImageView statusIcon;
        public CheckBox approveCheckBox;

        public View background;
        public View keyInfo;
        public View divider;

        public View startLine;
        public View stopLine;

        /**
         * The row last bound through the visit path, since marker binds do not set it.
         */
        public VisitItem item;
        public final TimelineAdapter timelineAdapter = TimelineAdapter.this;

        public TimelineViewHolder(View itemView, int viewType) {
            super(itemView);

            // Every holder, marker holders included, gets the visit click listener, and the
            // listener is handed the holder itself rather than a fixed item.
            itemView.setOnClickListener(new VisitClickListener(this));
            switch(viewType) {
                case 0:
                    startText=(TextView) itemView.findViewById(R.id.start_text);
                    title=(TextView) itemView.findViewById(R.id.title);
                    newDayLabel=(TextView) itemView.findViewById(R.id.new_day);
                    department=(TextView) itemView.findViewById(R.id.department);
                    background=itemView.findViewById(R.id.background);
                    travelTime =(TextView) itemView.findViewById(R.id.travel_time);
                    subtitle =(TextView) itemView.findViewById(R.id.subtitle);
                    duration=(TextView) itemView.findViewById(R.id.duration);
                    durationLabel=(TextView) itemView.findViewById(R.id.duration_descriptor);
                    statusIcon=(ImageView) itemView.findViewById(R.id.status_icon);
                    approveCheckBox=(CheckBox) itemView.findViewById(R.id.approve_checkbox);
                    // The approval checkbox gets its own listener, which is also constructed with
                    // this holder.
                    approveCheckBox.setOnClickListener(new ActivityNoteClickListener(this));
                    doubleStaffingIcon=(ImageView) itemView.findViewById(R.id.double_staffing);
                    TextView keyNbr=(TextView) itemView.findViewById(R.id.key_nbr);
                    TextView gateKey=(TextView) itemView.findViewById(R.id.gate_key);
                    ImageView lockIcon=(ImageView) itemView.findViewById(R.id.lock_icon);
                    ImageView lockGateIcon=(ImageView) itemView.findViewById(R.id.lock_gate_icon);
                    keyInfo=itemView.findViewById(R.id.key_info);
                    divider=itemView.findViewById(R.id.divider);
                    exceptionReason=(TextView) itemView.findViewById(R.id.exception_reason);
                    break;
                case 1:
                    startText=(TextView) itemView.findViewById(R.id.start_text);
                    startLine=itemView.findViewById(R.id.timeline_start);
                    stopLine=itemView.findViewById(R.id.timeline_stop);
                    break;
            }
        }
    }

    /**
     * Declares no methods and serves only as the type of the callback field.
     */
    public interface TimelineCallback {

    }
}
