/*
 * Adapts DrawerItem objects to drawer_list_item rows through ArrayViewAdapter's holder pattern.
 * createViewHolder looks up a row's title and icon views once, and bindViewHolder fills them for
 * each item.
 */
package app.drawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ArrayViewAdapter;

import se.dravavia.accentsmart.R;

public class DrawerAdapter extends ArrayViewAdapter {
    public DrawerAdapter(Context context, List<DrawerItem> drawerItems) {
        super(context, R.layout.drawer_list_item, drawerItems);
    }

    @Override
    public Object createViewHolder(View v) {
        ViewHolder reusableHolder = new ViewHolder();
        reusableHolder.titleView = (TextView)v.findViewById(R.id.title);
        reusableHolder.iconView = (ImageView)v.findViewById(R.id.icon);
        return reusableHolder;
    }

    @Override
    public void bindViewHolder(Object data, Object holder, int position) {
        DrawerItem item = (DrawerItem) data;
        ViewHolder actualHolder = (ViewHolder) holder;
        // The icon is set with setImageResource, so item.type is read as a drawable resource id;
        // the title comes from item.order.
        actualHolder.titleView.setText(item.order);
        actualHolder.iconView.setImageResource(item.type);
    }

    public static class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
    }
}
