/*
 * Permission callback that asks for external storage write access, then hands off to an
 * ActivityAction that installs missing ringtones.
 */
package app.activity.base;

import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import se.dravavia.accentsmart.R;

public final class StoragePermissionAction implements PermissionCallback {
  public final BaseActivity activity;

  public StoragePermissionAction(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    PermissionDelegate.requestPermission(activity, R.string.storage_ringtones_permission,
        "android.permission.WRITE_EXTERNAL_STORAGE", new ActivityAction(activity));
  }
}
