/*
 * Renders each AlarmSound as a list row that shows its priority, an icon for its sound and
 * vibration mix, and optionally its silent-hours window. The base ArrayViewAdapter gets the row
 * layout and the list through the constructor. createViewHolder looks up the row's three views
 * once and keeps them in a ViewHolder. bindViewHolder then fills those views from one AlarmSound
 * and needs no further view lookups.
 */
package app.navigation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.AlarmSound;

public class AlarmSoundAdapter extends ArrayViewAdapter<AlarmSound, AlarmSoundAdapter.ViewHolder> {

    /**
     * The list is handed to the base adapter together with the row layout that holds the three
     * views looked up below.
     */
    public AlarmSoundAdapter(Context context, List<AlarmSound> sounds) {
        super(context, R.layout.list_item_alarm_sound, sounds);
    }

    @Override public ViewHolder createViewHolder(View convertView) {
        AlarmSoundAdapter.ViewHolder viewHolder = new AlarmSoundAdapter.ViewHolder();

        // Each lookup must name a view present in list_item_alarm_sound; a missing id leaves the
        // field null and fails later in bindViewHolder.
        viewHolder.priorityView = (TextView) convertView.findViewById(R.id.alarm_priority);
        viewHolder.silentHoursView = (TextView) convertView.findViewById(R.id.alarm_silent_hours);
        viewHolder.typeView = (ImageView) convertView.findViewById(R.id.alarm_type);

        return viewHolder;
    }

    @Override public void bindViewHolder(AlarmSound sound, ViewHolder viewHolder, int position) {
        // The priority goes in as the format argument of the alarm_sound_priority string resource,
        // so its wording lives in resources.
        viewHolder.priorityView.setText(
                getContext().getString(R.string.alarm_sound_priority, sound.getPriority())
        );

        // The checks run in order. Neither flag set gives ic_alarm_off, both set gives
        // ic_alarm_sound_vibration, and sound alone gives ic_alarm_sound. The last case, vibration
        // alone, gives ic_alarm_vibration.
        viewHolder.typeView.setImageResource(
                !sound.isSound() && !sound.isVibration() ? R.drawable.ic_alarm_off :
                sound.isSound() && sound.isVibration() ? R.drawable.ic_alarm_sound_vibration :
                sound.isSound() ? R.drawable.ic_alarm_sound :
                R.drawable.ic_alarm_vibration
        );

        // Silent hours appear only when sound is on, silent hours are enabled and a start time
        // exists. GONE collapses the line. Both branches set the visibility, so a row view that is
        // bound again never keeps the state it had for an earlier item.
        if (!sound.isSound() || !sound.isSilentHoursEnabled() || sound.getStartOff() == null) {
            viewHolder.silentHoursView.setVisibility(View.GONE);
        } else {
            viewHolder.silentHoursView.setVisibility(View.VISIBLE);
            viewHolder.silentHoursView.setText(
                    getContext().getString(R.string.silent_hours, AppUtils.formatTime(sound.getStartOff()),
                            AppUtils.formatTime(sound.getEndOff()))
            );
        }
    }

    /**
     * Holds the row's views, filled once by createViewHolder and reused by each bindViewHolder
     * call.
     */
    public static class ViewHolder {
        public TextView priorityView;
        public TextView silentHoursView;
        public ImageView typeView;
    }
}
