/*
 * Permission callback that asks for READ_PHONE_STATE and CALL_PHONE together. The callback popped
 * from the shared stack is passed along as the next step. A request already in progress is only
 * logged, and the popped entry is not run by this method.
 */
package app.activity.base;

import java.util.Stack;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import timber.log.Timber;

public final class TelephonyPermissionAction implements PermissionCallback {

  public final BaseActivity activity;
  public final Stack permissions;

  public TelephonyPermissionAction(BaseActivity activity, Stack permissions) {
    this.activity = activity;
    this.permissions = permissions;
  }

  @Override public void run() {
    try {
      PermissionDelegate.requestPermissionsIfNeeded(activity,
          R.string.telephony_permissions_explanation, BaseActivity.popOrNull(permissions),
          "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
    } catch (AlreadyRequestingPermissionException e) {
      Timber.w("Already requesting phone permissions");
    }
  }
}
