/*
 * Permission step that, when run, asks PermissionDelegate for fine location permission for the
 * given VisitFragment2's current activity, passing the locks_need_location_permission text and
 * handing over the wrapped callback.
 */
package app.ui.visit;

import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import se.dravavia.accentsmart.R;

public final class LocationPermissionCallback implements PermissionCallback
{
    public final VisitFragment2 dialog;
    public final PermissionCallback callback;

    public LocationPermissionCallback(
            VisitFragment2 dialog,
            PermissionCallback callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PermissionDelegate.requestPermission(dialog.getActivity(), R.string.locks_need_location_permission,
                "android.permission.ACCESS_FINE_LOCATION", callback);
    }
}
