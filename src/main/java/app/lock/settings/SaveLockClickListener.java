/*
 * Starts installation with the current settings, then saves the installation type.
 */
package app.lock.settings;

import android.view.View;

public final class SaveLockClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public SaveLockClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LockSettingsFragment fragment = this.fragment;
        fragment.presenter2.onInstallationStarted(fragment.lockSettings);
        fragment.saveInstallationType();
    }
}
