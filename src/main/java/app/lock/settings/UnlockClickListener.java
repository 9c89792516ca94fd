/*
 * On click, calls lockDoor on the fragment's presenter and does nothing else.
 */
package app.lock.settings;

import android.view.View;

public final class UnlockClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public UnlockClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        this.fragment.presenter2.lockDoor();
    }
}
