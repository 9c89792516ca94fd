/*
 * Drawer toggle that keeps a DrawerController, so that opening the drawer also calls release() on
 * the controller's activity.
 */
package app.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;

public class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerController controller;

    public DrawerToggle(DrawerController controller, Activity activity, DrawerLayout layout,
                 Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, layout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.controller = controller;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // release() runs before the base class handles the open, each time the drawer reaches its
        // fully open state.
        controller.activity.release();
        super.onDrawerOpened(drawerView);
    }
}
