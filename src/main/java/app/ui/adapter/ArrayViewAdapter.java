/*
 * Base ArrayAdapter that inflates one layout for every row and keeps a subclass-built holder in
 * the row's tag. getView inflates the layout and calls createViewHolder only when no recycled view
 * is passed in. Every call then ends in bindViewHolder with the item, the tagged holder and the
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ArrayViewAdapter<T, Y> extends ArrayAdapter<T> {
    public int layoutResId;

    public ArrayViewAdapter(Context context, int resource, List<T> data) {
        super(context, resource, data);
        layoutResId = resource;
    }

    public ArrayViewAdapter(Context context, int resource) {
        super(context, resource);
        layoutResId = resource;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            int itemType = getItemViewType(position);
            view = inflater.inflate(layoutResId, parent, false);
            view.setTag(createViewHolder(view));
        }

        // A recycled view must carry a holder of type Y in its tag, because this cast relies on
        // it.
        bindViewHolder(getItem(position), (Y)view.getTag(), position);
        return view;
    }

    public abstract Y createViewHolder(View view);
    public abstract void bindViewHolder(T item, Y holder, int position);
}
