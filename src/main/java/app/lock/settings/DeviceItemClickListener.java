/*
 * Turns a tap on a device list row into the start of an installation: it looks up that row's
 * DeviceSession in the adapter, passes it to the fragment's presenter2, then dismisses the dialog.
 */
package app.lock.settings;

import android.view.View;
import android.widget.AdapterView;

import app.dialog.DialogBuilder;
import app.lock.ble.DeviceSession;
import app.main.core.mvp.presenter.DeviceSelectionListener;

/**
 * Handles the selection of a device in the device list dialog.
 */

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    public final LockSettingsFragment owner;
    public final DialogBuilder dialog;
    public final DeviceListAdapter adapter;

    public DeviceItemClickListener(LockSettingsFragment owner, DeviceListAdapter adapter,
                            DialogBuilder dialog) {
        this.owner = owner;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Retrieve which device was selected
        DeviceSession selectedDevice = (DeviceSession) adapter.getItem(position);
        ((DeviceSelectionListener) owner.presenter2).
                startInstallation(selectedDevice);
        dialog.dialog.dismiss();
    }
}
