package app.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle extends c.a.c.c_2 {
    public final DrawerController controller;

    public DrawerToggle(DrawerController controller, Activity activity, DrawerLayout layout,
                 Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, layout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.controller = controller;
    }

    @Override
    public void c(View drawerView) {
        // The activity's release runs first, before the toggle's own state changes below.
        controller.activity.release();
        g(1.0f);
        if(f) {
            int h = this.h;
            a.d(h);
        }
    }
}
