/*
 * Binds Action rows into list_item_service views through the ArrayViewAdapter base, which supplies
 * a holder from createViewHolder to each bindViewHolder call. How a row looks depends on the
 * action's own state and on four public flags, which callers set and then follow with
 * notifyDataSetChanged so that bound rows are redrawn. When headers are on, firstActionByPlanned
 * remembers the first action bound for the planned group and for the extra group, and only that
 * row shows the group header. setActions clears this map so a new list works out its headers
 * again.
 */
package app.ui.visit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;

import app.ui.adapter.ArrayViewAdapter;

public class ActionListAdapter extends ArrayViewAdapter<Action, Object> {

    /**
     * Keyed by isPlanned(), so it holds at most two entries. It is filled while rows are bound, so
     * the action stored for a key is the first one bindViewHolder saw with that value.
     */
    public HashMap<Boolean, Action> firstActionByPlanned = new HashMap<>();

    /**
     * When false, bindViewHolder does not touch headerText at all.
     */
    public boolean showHeaders;
    /**
     * Applied last in bindViewHolder, so it overrides the planned and showDoneIcons rules for the
     * done icon.
     */
    public boolean hideDoneIcons;
    public boolean hideEditIcons;
    public boolean showDoneIcons;

    public ActionListAdapter(Context context) {
        super(context, R.layout.list_item_service);
    }

    @Override
    public Object createViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (TextView) convertView.findViewById(R.id.text);
        viewHolder.exceptionText = (TextView) convertView.findViewById(R.id.action_exception);
        viewHolder.manualText = (TextView) convertView.findViewById(R.id.action_manual);
        viewHolder.doneIcon = (ImageView) convertView.findViewById(R.id.done);
        viewHolder.autoJournalIcon = (ImageView) convertView.findViewById(R.id.auto_journal);
        viewHolder.headerText = (TextView) convertView.findViewById(R.id.action_header);
        viewHolder.editIcon = (ImageView) convertView.findViewById(R.id.edit_action);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(Action action, Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (action.isValid()) {
            viewHolder.text.setText(action.getName());
            viewHolder.doneIcon.setImageResource(action.isDone() ? R.drawable.ic_list_circle_check : R.drawable.ic_list_circle_cross);

            if (action.isPlanned()) { // always show the icon for planned actions
                viewHolder.doneIcon.setVisibility(View.VISIBLE);
            } else {
                // For unplanned actions the icon shows when showDoneIcons is set or the action is
                // not done. For example, a done unplanned action with showDoneIcons false gets
                // GONE.
                if(showDoneIcons || !action.isDone()) {
                    viewHolder.doneIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.doneIcon.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(action.getExceptionID())) {
                viewHolder.exceptionText.setVisibility(View.VISIBLE);
                viewHolder.exceptionText.setText(action.getExceptionText());
            } else {
                viewHolder.exceptionText.setVisibility(View.GONE);
            }

            // Reset to GONE first so a reused row does not keep an earlier manual label. The label
            // appears only for a manual selection that has no exception ID, as a time or as a
            // count.
            viewHolder.manualText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(action.getExceptionID()) && action.isManualSelection()) {
                viewHolder.manualText.setVisibility(View.VISIBLE);

                if (action.isTimeSelection()) {
                    viewHolder.manualText.setText(getContext().getString(R.string.manual_time, action.getTime()));
                } else {
                    viewHolder.manualText.setText(getContext().getString(R.string.manual_count, action.getCount()));
                }
            }

            viewHolder.autoJournalIcon.setVisibility(action.isAutoJournal() ? View.VISIBLE : View.GONE);

            if (showHeaders) {
                // Example: with actions P1 and P2 planned and E1 extra, bound in that order, P1
                // gets the planned header, E1 gets the extra header and P2 has none. The check
                // uses equals.
                if (!firstActionByPlanned.containsKey(action.isPlanned())) {
                    firstActionByPlanned.put(action.isPlanned(), action);
                }

                if (firstActionByPlanned.get(action.isPlanned()).equals(action)) {
                    viewHolder.headerText.setText(action.isPlanned() ? R.string.planned_actions : R.string.extra_actions);
                    viewHolder.headerText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.headerText.setVisibility(View.GONE);
                }
            }

            // Rows are only ever hidden here and never set visible again, so once the flag is true
            // it stays in force for the rest of the adapter's life.
            if (hideEditIcons) {
                viewHolder.editIcon.setVisibility(View.GONE);
            }

            if(hideDoneIcons) {
                viewHolder.doneIcon.setVisibility(View.GONE);
            }
        }
    }

    public void hideEditActions() {
        hideEditIcons = true;
        notifyDataSetChanged();
    }

    /**
     * Callers such as showDetailActions call clear() first, because this method adds the actions
     * to whatever items the adapter already holds.
     */
    public void setActions(List<Action> actions, boolean showHeaders) {
        firstActionByPlanned.clear();
        addAll(actions);
        this.showHeaders = showHeaders;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so that binding avoids repeated findViewById lookups.
     */
    public static class ViewHolder {
        public TextView text;
        public TextView exceptionText;
        public TextView manualText;
        public ImageView doneIcon;
        public ImageView autoJournalIcon;
        public TextView headerText;
        public ImageView editIcon;
    }
}
