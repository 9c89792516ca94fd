/*
 * Positive button of the enable-admin dialog that LockActionClickListener opens for firmware
 * version 1.
 */
package app.lock.settings;

import android.view.View;

public final class ConfirmAdminClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public ConfirmAdminClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LockSettingsFragment fragment = this.fragment;
        // Installation starts with the current settings before the installation type is saved.
        fragment.presenter2.onInstallationStarted(fragment.lockSettings);
        fragment.saveInstallationType();
    }
}
