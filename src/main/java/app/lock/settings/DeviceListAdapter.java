/*
 * Shows each DeviceSession as a two-line row, with a lock name as title and the device address as
 * subtitle. createViewHolder stores both text views of a row in a ViewHolder, which bindViewHolder
 * then fills from the row item.
 */
package app.lock.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.lock.ble.DeviceSession;
import app.ui.adapter.ArrayViewAdapter;
import se.dravavia.accentsmart.R;

/**
 * An adapter used to display all paired lock devices.
 */

public class DeviceListAdapter extends ArrayViewAdapter {

    public DeviceListAdapter(Context context, List<DeviceSession> lockDevices) {
        super(context, R.layout.list_item_two_lines, lockDevices);
    }

    /**
     * Keeps the two text views of one row, so binding uses the stored references instead of
     * searching the layout again.
     */
    public static class ViewHolder {
        public TextView title;
        public TextView subtitle;
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.title = (TextView) view.findViewById(R.id.item);
        viewHolder.subtitle = (TextView) view.findViewById(R.id.sub_item);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object rowItem, Object holder, int position) {
        DeviceSession device = (DeviceSession) rowItem;
        ViewHolder viewHolder = (ViewHolder) holder;

        String name;
        // A null or empty name falls back to a fixed default: lockKind 3 picks the first name, any
        // other lockKind the second.
        if (TextUtils.isEmpty(device.name)) {
            // Set standard lock name
            if (device.lockKind == 3) {
                name = "Gearlock";
            } else {
                name = "CareLock";
            }
        } else {
            // Set the lock name
            name = device.name;
        }

        viewHolder.title.setText(name);
        viewHolder.subtitle.setText(device.address);
    }

}
