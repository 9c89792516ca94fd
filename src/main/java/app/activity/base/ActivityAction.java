/*
 * Permission callback that, once run, has the activity's navigator install any ringtones that are
 * missing.
 */
package app.activity.base;

import app.renvedor.PermissionCallback;

public final class ActivityAction implements PermissionCallback {
  public final BaseActivity activity;

  public ActivityAction(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.navigator.installMissingRingtones();
  }
}
