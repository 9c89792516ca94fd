/*
 * On click, calls unlockDoor on the fragment's presenter and does nothing else.
 */
package app.lock.settings;

import android.view.View;

public final class SyncClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public SyncClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.presenter2.unlockDoor();
    }
}
