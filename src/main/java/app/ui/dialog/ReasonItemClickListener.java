/*
 * Keeps one reason selected: on each tap it clears the selected flag on every item, sets it on the
 * tapped one, copies that item's id and text into the ReasonDialog and asks the adapter to redraw.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Objects;

import app.alarm.assistance.ReasonAdapter;
import app.schedule.ParameterItem;

public final class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    public final ReasonDialog dialog;
    public final List items;
    public final ReasonAdapter adapter;

    public ReasonItemClickListener(ReasonDialog dialog, List items, ReasonAdapter adapter) {
        this.dialog = dialog;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final ReasonDialog dialog = this.dialog;
        final List items = this.items;
        final ArrayAdapter<ParameterItem> adapter = this.adapter;
        final ReasonDialog obj = dialog;
        Objects.requireNonNull(obj);
        // ReasonDialog builds the adapter from this same list, so clearing here also clears the
        // previously highlighted row. For example, tapping row 2 after row 0 leaves only row 2
        // selected, with reasonCode set to row 2's id.
        for (final Object item2 : items) {
            ((ParameterItem) item2).selected = false;
        }
        final ParameterItem item3 = adapter.getItem(position);
        item3.selected = true;
        obj.reasonCode = item3.id;
        obj.reasonText = item3.text;
        adapter.notifyDataSetChanged();
    }
}
