/*
 * Binds one RecyclerView list that mixes ongoing alarms, presences and String section headers.
 * getItemViewType turns each element of items into a code (0 for an alarm, 1 for a presence, 2 for
 * anything else). onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder casts both the holder and the element back by the same code and fills in the
 * views. Alarm rows and the presence button get click listeners built from this adapter and the
 * holder.
 */
package app.alarm.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Presence;

/**
 * One list mixes three row kinds: Alarm, Presence and String headers. items must be set before the
 * list is shown, because getItemCount() reads its size directly.
 */
public class AlarmPresenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements must be Alarm, Presence or String; any other type gets code 2 and then fails the
     * String cast in onBindViewHolder.
     */
    public List<Object> items;
    public ActionListener listener;

    public AlarmPresenceAdapter() {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Alarm) {
            return 0;
        } else if (items.get(position) instanceof Presence) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item;

        switch (viewType) {
            case 0:
                item = inflater.inflate(R.layout.list_item_ongoing_alarm, parent, false);
                return new AlarmHolder(item, parent.getContext());
            case 1:
                item = inflater.inflate(R.layout.list_item_presence, parent, false);
                return new PresenceHolder(item, parent.getContext());
            case 2:
                item = inflater.inflate(R.layout.list_item_header, parent, false);
                return new HeaderHolder(item);
        }

        // Reached only for a code other than 0, 1 or 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The null holder that onCreateViewHolder returns for an unknown code is skipped here
        // instead of being cast.
        if (holder == null) {
            return;
        }

        // These cases match the codes returned by getItemViewType().
        switch (holder.getItemViewType()) {
            case 0:
                AlarmHolder alarmHolder = (AlarmHolder) holder;
                final Alarm alarm = (Alarm) items.get(position);
                alarmHolder.alarmType.setText(alarm.getTypeDescription());
                // Name and code are shown together, so a name of "Room 3" with code "A12" gives
                // "Room 3 (A12)".
                alarmHolder.personName.setText(String.format("%s (%s)", alarm.getPersonNameOrCode(),
                        alarm.getCode()));
                // The localized now text is read through the holder's context, because the adapter
                // keeps no context of its own.
                alarmHolder.time.setText(AppUtils.formatElapsed(alarm.getTimeReceived(), alarmHolder.context.getString(R.string.now)));

                // A new listener is set on every bind, so the listener from a recycled row's
                // earlier alarm is replaced.
                alarmHolder.itemView.setOnClickListener(new AlarmActionClickListener(this, alarmHolder));

                break;
            case 1:
                PresenceHolder presenceHolder = (PresenceHolder) holder;
                final Presence presence = (Presence) items.get(position);
                presenceHolder.personName.setText(presence.getPresence());
                presenceHolder.time.setText(AppUtils.formatElapsed(presence.getPresenceTime(),
                        presenceHolder.context.getString(R.string.now)));
                // Only the else branch sets a click listener, so a listener left from an earlier
                // binding of this recycled holder stays attached, but it cannot fire while the
                // button is disabled.
                presenceHolder.acknowledgeButton.setEnabled(!presence.isPause());
                if (presence.isPause()) {
                    presenceHolder.acknowledgeButton.setText(R.string.player_paused);
                } else {
                    presenceHolder.acknowledgeButton.setText(R.string.finish_presence);
                    presenceHolder.acknowledgeButton.setOnClickListener(new PresenceClickListener(this, presenceHolder));
                }
                break;
            case 2:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                String title = (String) items.get(position);
                headerHolder.headerText.setText(title);
                break;
        }
    }

    /**
     * Holder for alarm rows; it keeps the parent's context for string lookups and a second
     * reference to the row view, which is used to set the click listener.
     */
    public static class AlarmHolder extends RecyclerView.ViewHolder {

        public Context context;
        public TextView time;
        public TextView alarmType;
        public TextView personName;
        public View itemView;

        public AlarmHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            time = (TextView) itemView.findViewById(R.id.time);
            alarmType = (TextView) itemView.findViewById(R.id.alarm_type);
            personName = (TextView) itemView.findViewById(R.id.person_name);
            this.itemView = itemView;
        }
    }

    public static class PresenceHolder extends RecyclerView.ViewHolder {

        public Context context;
        public TextView time;
        public TextView personName;
        public Button acknowledgeButton;

        public PresenceHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            time = (TextView) itemView.findViewById(R.id.time);
            personName = (TextView) itemView.findViewById(R.id.person_name);
            acknowledgeButton = (Button) itemView.findViewById(R.id.acknowledge_button);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout's root view must itself be a TextView, since it is cast directly.
            headerText = (TextView) itemView;
        }
    }

    public interface ActionListener {

    }
}
