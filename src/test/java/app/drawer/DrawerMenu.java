package app.drawer;

import android.app.Activity;
import android.widget.ListView;

import se.dravavia.accentsmart.R;

/**
 * The side menu of a screen, as the user taps its items.
 */
public final class DrawerMenu {
    private DrawerMenu() {
    }

    /**
     * Taps the menu item that opens this kind of screen.
     */
    public static void tap(Activity screen, Class<?> fragmentClass) {
        ListView drawer = screen.findViewById(R.id.left_drawer_list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            if (item instanceof DrawerItem && ((DrawerItem) item).fragmentClass == fragmentClass) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                return;
            }
        }
        throw new AssertionError("The menu has no " + fragmentClass.getSimpleName());
    }
}
