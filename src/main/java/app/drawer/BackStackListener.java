/*
 * Keeps the drawer's lock state and the action bar in step with the fragment back stack each time
 * the stack changes. It reads the shared drawerLocked flag and the back-stack count from
 * DrawerController, and applies the result to the controller's DrawerLayout and toggle.
 */
package app.drawer;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.drawerlayout.widget.DrawerLayout;

import app.alarm.assistance.AlarmFragment;

import se.dravavia.accentsmart.R;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final DrawerController controller;

    public BackStackListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBackStackChanged() {
        final DrawerController controller = this.controller;
        // The drawer is unlocked only when it is not locked and the back stack is empty
        final int numEntries = controller.activity.getFragmentManager().getBackStackEntryCount();
        if (controller.drawerLocked || numEntries > 0) {
            controller.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // With the drawer indicator off, the toggle shows its home-as-up icon instead.
            controller.drawerToggle.setDrawerIndicatorEnabled(false);
        } else {
            controller.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            controller.drawerToggle.setDrawerIndicatorEnabled(true);
        }

        final Fragment fragment = controller.activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        // The class match is exact, so a subclass of AlarmFragment still gets the back icon and
        // blue bar. An empty container gets them too.
        if (fragment == null || !fragment.getClass().equals(AlarmFragment.class)) {
            controller.updateActionBar(R.drawable.ic_ab_back, R.color.action_bar_blue);
        }
    }
}
