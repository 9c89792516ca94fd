/*
 * Starts the permission chain behind the lock settings button, choosing its steps by SDK level so
 * that both branches end in presenter2.showLockConfirmation.
 */
package app.person;

import android.os.Build;
import android.view.View;

import app.renvedor.PermissionDelegate;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;

public final class PermissionClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public PermissionClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        PersonInfoFragment fragment = this.fragment;
        // Android 12 and later need the Bluetooth permissions before the location permission
        if (Build.VERSION.SDK_INT >= 31)
        {
            // On API 31 and up there are three steps: Bluetooth scan and connect, then
            // LocationPermissionCallback asks for fine location, then LockPermissionCallback
            // confirms.
            PermissionDelegate.requestPermissions(fragment.getActivity(), R.string.locks_need_bluetooth_permission,
                    AppUtils.listOf(new String[]{"android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_CONNECT"}), new LocationPermissionCallback(fragment));
        }
        else
        {
            // Below API 31 a single fine-location request leads straight to LockSettingsCallback.
            PermissionDelegate.requestPermission(fragment.getActivity(), R.string.locks_need_location_permission,
                    "android.permission.ACCESS_FINE_LOCATION", new LockSettingsCallback(fragment));
        }
    }
}
