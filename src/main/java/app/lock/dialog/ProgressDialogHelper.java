/*
 * Shows a progress dialog as soon as it is built, with a localized message and a Cancel button
 * wired to CancelClickListener, and keeps the screen on while it shows. The dialog reference is
 * cleared on dismiss, so later message updates do nothing.
 */
package app.lock.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import app.activity.base.BaseActivity;

import se.dravavia.accentsmart.R;

public class ProgressDialogHelper {
  public DismissListener listener;
  public ProgressDialog progressDialog;
  private final BaseActivity activity;

  public ProgressDialogHelper(BaseActivity activity, @StringRes int resourceId,
      DismissListener dismissListener) {
    this.listener = dismissListener;
    this.activity = activity;
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(activity.getString(resourceId));
    // The back key cannot cancel the dialog, so only the Cancel button or a dismiss call ends it.
    progressDialog.setCancelable(false);
    progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
        new CancelClickListener(this));
    progressDialog.show();
    Window window = progressDialog.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void dismiss() {
    // Repeated calls do nothing once the reference is null, and nothing is dismissed once the
    // activity is destroyed.
    if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
      progressDialog.dismiss();
      progressDialog.cancel();
      progressDialog = null;
    }
  }

  public void updateMessage(String newMessage) {
    if (progressDialog != null) {
      progressDialog.setMessage(newMessage);
    }
  }

  public interface DismissListener {
  }
}
