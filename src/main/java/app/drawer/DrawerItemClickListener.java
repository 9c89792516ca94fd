/*
 * Handles taps on drawer rows. Each DrawerItem holds an intent, a fragment or a Runnable, tried in
 * that order, and the drawer is closed afterwards in every case.
 */
package app.drawer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import timber.log.Timber;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final DrawerController controller;

    public DrawerItemClickListener(DrawerController controller) {
        this.controller = controller;
    }

    /**
     * Opens the selected drawer entry: starts its activity, shows its fragment or runs its action.
     */
    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        DrawerController controller = this.controller;
        final ArrayAdapter<DrawerItem> adapter = controller.drawerAdapter;
        // The list position is one ahead of the adapter index: tapping list position 3 reads
        // adapter item 2, and the same index 2 is passed to setItemChecked.
        final DrawerItem item = adapter.getItem(position - 1);
        if (item.intent != null) {
            Timber.i("Getting intent from Drawer %s", new Object[]{item.intent.toString()});
            controller.activity.startActivity(item.intent);
            controller.drawerList.setItemChecked(position - 1, true);
        } else if (item.createFragment() != null) {
            controller.activity.showFragment(item.createFragment());
            controller.drawerList.setItemChecked(position - 1, true);
        } else {
            // Action items such as the assistance alarm are run but not marked as checked, so the
            // previous selection stays highlighted.
            item.action.run();
        }
        controller.drawerLayout.closeDrawer(controller.drawerList, true);
    }
}
