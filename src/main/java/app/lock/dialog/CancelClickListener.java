/*
 * Reacts to the Cancel button of a progress dialog by closing the dialog and stopping the lock
 * operation of the controller's current device session, if there is one.
 */
package app.lock.dialog;

import android.content.DialogInterface;

import app.renvedor.LockController;
import app.lock.ble.DeviceSession;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  private final ProgressDialogHelper helper;

  public CancelClickListener(ProgressDialogHelper helper) {
    this.helper = helper;
  }

  public final void onClick(DialogInterface dialog, int which) {
    helper.dismiss();
    // The cast requires the helper's listener to be a LockController.ProgressListener; any other
    // listener makes it throw ClassCastException.
    LockController controller = ((LockController.ProgressListener) helper.listener).controller;
    DeviceSession deviceSession = controller.listener;
    if (deviceSession != null) {
      // A static timeout flag picks the path, and it is reset here, so the next cancel takes the
      // dispatch branch unless the flag is set again.
      if (LockController.timedOut) {
        LockController.timedOut = false;
        controller.lockManager.pickHandler(deviceSession).abort();
      } else {
        LockController.aborted = true;
        controller.lockManager.dispatch(deviceSession, false);
      }
    }
  }
}
