/*
 * Shows a person's relatives as list rows, each with name and description text and a call button
 * whose visibility depends on how many phone numbers the relative has. createViewHolder looks up
 * the row's child views once and hides the spacer. bindViewHolder then fills those views for each
 * RelativeItem and attaches a RelativeClickListener built from this adapter and the item.
 */
package app.person;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.dravavia.accentsmart.R;

import app.schedule.RelativeItem;
import app.ui.adapter.ArrayViewAdapter;

public class RelativesAdapter extends ArrayViewAdapter {

    /**
     * Set in the constructor; RelativeListener declares no methods, so any implementation can be
     * passed.
     */
    public RelativeListener listener;

    public interface RelativeListener {
    }

    public RelativesAdapter(Context context, RelativeListener listener) {
        super(context, R.layout.list_item_person_info_relatives);
        this.listener = listener;
    }

    @Override
    public Object createViewHolder(View convertView) {
        RelativeViewHolder holder = new RelativeViewHolder();

        holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
        holder.title = (TextView) convertView.findViewById(R.id.title);
        holder.callButton = convertView.findViewById(R.id.call_button);
        holder.spacer = convertView.findViewById(R.id.spacer);
        holder.callRelativesMoreContainer = convertView.findViewById(R.id.call_relatives_more_container);

        // The spacer is hidden once, when the holder is made, and bind never shows it again, so it
        // takes no room in any row.
        holder.spacer.setVisibility(View.GONE);

        return holder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        final RelativeItem relative = ((RelativeItem) item);
        RelativeViewHolder relativeViewHolder = ((RelativeViewHolder) holder);

        // The relative's name goes into the subtitle view and the description into the title view.
        relativeViewHolder.subtitle.setText(relative.name);
        relativeViewHolder.title.setText(relative.description);

        // The phone count picks the controls: 0 phones hides the call button (INVISIBLE keeps its
        // space), 1 phone shows the button but hides the more container, and 2 or more, for
        // example 3, shows both.
        if (relative.phones.size() != 0) {
            relativeViewHolder.callButton.setVisibility(View.VISIBLE);

            if (relative.phones.size() == 1) {
                relativeViewHolder.callRelativesMoreContainer.setVisibility(View.INVISIBLE);
            } else {
                relativeViewHolder.callRelativesMoreContainer.setVisibility(View.VISIBLE);
            }
        } else {
            relativeViewHolder.callButton.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, replacing the one left from the item this row
        // showed before, even when the button is invisible.
        relativeViewHolder.callButton.setOnClickListener(new RelativeClickListener(this, relative));
    }

    /**
     * Keeps the views found in createViewHolder so bind does not search the row again.
     */
    public class RelativeViewHolder {
        public TextView title;
        public TextView subtitle;
        public View callButton;
        public View spacer;
        public View callRelativesMoreContainer;
    }
}
