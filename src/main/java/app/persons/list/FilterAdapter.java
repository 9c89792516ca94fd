/*
 * Adapter for the lock filter popup list that renders each LockFilter into a list_item_filter_lock
 * row. createViewHolder finds the row's three child views once, and bindViewHolder fills them from
 * the item. A value of -1 in level or time means no icon or no count.
 */
package app.persons.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ArrayViewAdapter;
import app.schedule.LockFilter;
import se.dravavia.accentsmart.R;

public class FilterAdapter extends ArrayViewAdapter {

    /**
     * Holds the row's text, icon and count views. createViewHolder finds them and bindViewHolder
     * reads them back.
     */
    public class FilterViewHolder {
        public TextView countView;
        public ImageView iconView;
        public TextView textView;
    }

    public FilterAdapter(Context context, List<LockFilter> list) {
        super(context, R.layout.list_item_filter_lock, list);
    }

    @Override
    public Object createViewHolder(View view) {
        FilterViewHolder filterViewHolder = new FilterViewHolder();
        filterViewHolder.textView = (TextView) view.findViewById(R.id.text);
        filterViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
        filterViewHolder.countView = (TextView) view.findViewById(R.id.count);
        return filterViewHolder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int i) {
        LockFilter lockFilter = (LockFilter) item;
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        // The row's label comes from the count field, while the number badge below comes from
        // time.
        filterViewHolder.textView.setText(lockFilter.count);
        int icon = lockFilter.level;
        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an icon stay
        // aligned.
        if (icon == -1) {
            filterViewHolder.iconView.setVisibility(View.INVISIBLE);
        } else {
            filterViewHolder.iconView.setImageResource(icon);
            filterViewHolder.iconView.setVisibility(View.VISIBLE);
        }
        long count = lockFilter.time;
        // Only -1 hides the badge; any other value, including 0, is shown as a number, so a time
        // of 0 displays as 0.
        if (count == -1) {
            filterViewHolder.countView.setVisibility(View.INVISIBLE);
        } else {
            filterViewHolder.countView.setText(String.format("%d", new Object[]{Long.valueOf(count)}));
            filterViewHolder.countView.setVisibility(View.VISIBLE);
        }
    }
}
