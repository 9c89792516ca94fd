/*
 * Handles the main lock action button. What it does depends on the lock's firmware version: 2
 * installs at once, 1 asks for admin consent first, and any other version fetches the lock secret.
 */
package app.lock.settings;

import android.text.TextUtils;
import android.view.View;

import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;

public final class LockActionClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public LockActionClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LockSettingsFragment fragment = this.fragment;
        if (fragment.lockSettings.getFirmwareVersion() == 2) {
            // Unlike ConfirmAdminClickListener, this saves the installation type before starting
            // the installation.
            fragment.saveInstallationType();
            fragment.presenter2.onInstallationStarted(fragment.lockSettings);
            String blacklistNumber = fragment.blacklistAddressEdit.getText().toString();
            // A checked clear box wins over any typed number. An empty number with the box
            // unchecked sends nothing more.
            if (fragment.blacklistClearCheckBox.isChecked()) {
                fragment.presenter2.cancelInstallation();
            } else if (!TextUtils.isEmpty(blacklistNumber)) {
                fragment.presenter2.sendInput(blacklistNumber);
            }
        } else if (fragment.lockSettings.getFirmwareVersion() == 1) {
            // The installation starts only if the user confirms through ConfirmAdminClickListener;
            // Cancel has no listener.
            DialogBuilder builder = new DialogBuilder(fragment.getActivity());
            builder.setMessageRes(R.string.add_lock_enable_admin);
            builder.setPrimaryButton(R.string.proceed, new ConfirmAdminClickListener(fragment));
            builder.setCancelButton(R.string.cancel, null);
            builder.show();
        } else {
            fragment.presenter2.fetchLockSecret();
        }
    }
}
