package app.drawer;

import android.app.Activity;
import android.widget.ListView;

import java.util.function.Predicate;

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
        tap(screen, item -> item.fragmentClass == fragmentClass, fragmentClass.getSimpleName());
    }

    /**
     * Taps the menu item with this title (a string resource), such as one that starts a screen.
     */
    public static void tap(Activity screen, int title) {
        tap(screen, item -> item.order == title, screen.getString(title));
    }

    private static void tap(Activity screen, Predicate<DrawerItem> which, String name) {
        ListView drawer = screen.findViewById(R.id.left_drawer_list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            if (item instanceof DrawerItem && which.test((DrawerItem) item)) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                return;
            }
        }
        throw new AssertionError("The menu has no " + name);
    }
}
