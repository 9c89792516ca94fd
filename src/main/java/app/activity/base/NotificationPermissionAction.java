/*
 * Permission callback that asks for POST_NOTIFICATIONS, with its own explanation text. The
 * callback popped from the shared stack is passed along as the next step of the chain. A request
 * already in progress is only logged, and the popped entry is not run by this method.
 */
package app.activity.base;

import java.util.Stack;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import timber.log.Timber;

public final class NotificationPermissionAction implements PermissionCallback {
  public final BaseActivity activity;
  public final Stack permissions;

  public NotificationPermissionAction(BaseActivity activity, Stack permissions) {
    this.activity = activity;
    this.permissions = permissions;
  }

  @Override public void run() {
    BaseActivity activity = this.activity;
    Stack permissions = this.permissions;

    try {
      PermissionDelegate.requestPermissionsIfNeeded(activity,
              R.string.post_notifications_permissions_explanation,
              BaseActivity.popOrNull(permissions), "android.permission.POST_NOTIFICATIONS");
    } catch (AlreadyRequestingPermissionException e) {
      Timber.w("Already requesting notification permissions");
    }
  }
}
