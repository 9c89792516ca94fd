/*
 * Click listener that opens the firmware upgrade dialog for one lock device. The device address
 * goes into the dialog's arguments under the key "device_address", and the dialog is shown through
 * the activity.
 */
package app.activity.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import ui.lock.upgrade.FirmwareUpgradeDialog;

public final class DeviceDialogClickListener implements View.OnClickListener {
  public final BaseActivity activity;
  public final String deviceAddress;

  public DeviceDialogClickListener(BaseActivity activity, String deviceAddress) {
    this.activity = activity;
    this.deviceAddress = deviceAddress;
  }

  @Override public void onClick(View v) {
    BaseActivity activity = this.activity;
    String deviceAddress = this.deviceAddress;

    // A new dialog is built on every click, so each one gets its own argument bundle.
    DialogFragment dialogFragment = new FirmwareUpgradeDialog();
    Bundle args = new Bundle();
    args.putString("device_address", deviceAddress);
    dialogFragment.setArguments(args);

    activity.showDialogFragment(dialogFragment);
  }
}
