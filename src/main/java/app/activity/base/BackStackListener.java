/*
 * Pops one extra back-stack entry when the user backs onto a chat screen or onto a colleagues
 * screen other than the one last reached going forward. host.selectedIndex keeps the entry count
 * from the previous call and host.currentFragment keeps that colleagues screen.
 */
package app.activity.base;

import android.app.Fragment;
import android.app.FragmentManager;

import o.a.b.presenter.chat.ChatFragment;
import app.colleagues.ui.ColleaguesFragment;

import se.dravavia.accentsmart.R;

/**
 * Used to check if we should close out of the colleagues or chat fragments
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final BaseDrawerActivity host;

    public BackStackListener(BaseDrawerActivity host) {
        this.host = host;
    }

    @Override
    public void onBackStackChanged() {
        Fragment currentFragment = host.getFragmentManager().findFragmentById(R.id
                .fragment_container);

        // A stored count above the current one means entries were popped, e.g. 3 before and 2 now;
        // equal or growing counts take the else branch.
        if (host.selectedIndex > host.getFragmentManager().getBackStackEntryCount()) {
            if (currentFragment instanceof ChatFragment) {
                host.getFragmentManager().popBackStack();
            }

            if (currentFragment instanceof ColleaguesFragment &&
                    host.currentFragment != currentFragment) {
                host.currentFragment = null;
                host.getFragmentManager().popBackStack();
            }
        } else {
            if (currentFragment instanceof ColleaguesFragment) {
                host.currentFragment = currentFragment;
            }
        }

        host.selectedIndex = host.getFragmentManager().getBackStackEntryCount();
    }
}
