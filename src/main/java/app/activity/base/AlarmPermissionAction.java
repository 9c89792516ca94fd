/*
 * Permission callback that asks for the alarm-scheduling permissions held in permissionList. The
 * callback popped from the shared stack is passed along as the next step, so the stack order sets
 * the chain of requests.
 */
package app.activity.base;

import java.util.List;
import java.util.Stack;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import timber.log.Timber;

public final class AlarmPermissionAction implements PermissionCallback {
  public final BaseActivity activity;
  public final Stack permissions;
  public final List permissionList;

  public AlarmPermissionAction(BaseActivity activity, Stack permissions, List permissionList) {
    this.activity = activity;
    this.permissions = permissions;
    this.permissionList = permissionList;
  }

  @Override public void run() {
    BaseActivity activity = this.activity;
    Stack permissions = this.permissions;
    List permissionList = this.permissionList;

    try {
      // toArray into a String array requires the list to hold only strings.
      PermissionDelegate.requestPermissionsIfNeeded(activity,
              R.string.alarm_permission_explanation,
              BaseActivity.popOrNull(permissions),
              (String[]) permissionList.toArray(new String[0]));
    } catch (AlreadyRequestingPermissionException e) {
      // The entry was already popped when the arguments were evaluated, so that step is not run by
      // this method.
      Timber.w("Already requesting schedule alarm permission");
    }
  }
}
