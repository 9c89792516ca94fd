/*
 * Logs the user out when the logout button of the unsent-messages dialog is pressed, passing
 * AppUtils.logoutViaActivity an intent that targets LoginActivity.
 */
package app.client.core.unsent;

import android.content.Intent;
import android.view.View;

import app.activity.base.BaseDrawerActivity;
import app.activity.base.HostHolder;
import se.dravavia.tesapp.activities.LoginActivity;
import app.util.AppUtils;

public final class LogoutClickListener implements View.OnClickListener {
  public final UnsentMessagesDialog dialog;

  public LogoutClickListener(UnsentMessagesDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * The dialog's host must be a HostHolder, because its activity is read through that cast; any
   * other Host type throws ClassCastException.
   */
  @Override public final void onClick(View view) {
    BaseDrawerActivity activity = ((HostHolder) dialog.host).activity;
    AppUtils.logoutViaActivity(activity, new Intent(activity, LoginActivity.class));
  }
}
