/*
 * Once the permission is granted, opens the barcode scanner from LoginSettingsFragment.
 */
package app.login;

import android.content.Intent;

import app.renvedor.PermissionCallback;

import se.dravavia.tesapp.activities.barcodereader.BarcodeActivity;

/**
 * PermissionCallback which launches the barcode scanner.
 */
public final class ScanBarcodeListener implements PermissionCallback {
    public final LoginSettingsFragment fragment;

    @Override
    public final void run() {
        LoginSettingsFragment loginSettingsFragment = this.fragment;
        // The result comes back to the fragment's onActivityResult with request code 9001.
        loginSettingsFragment.startActivityForResult(new Intent(loginSettingsFragment.getActivity(), BarcodeActivity.class), 9_001);
    }

    public ScanBarcodeListener(LoginSettingsFragment loginSettingsFragment) {
        this.fragment = loginSettingsFragment;
    }
}
