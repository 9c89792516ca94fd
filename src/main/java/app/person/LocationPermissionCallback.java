/*
 * Second step of the permission chain on API 31 and up: given as the callback of the Bluetooth
 * request, it asks for fine location and hands over a LockPermissionCallback, which ends in
 * presenter2.showLockConfirmation.
 */
package app.person;

import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;

import se.dravavia.accentsmart.R;

public final class LocationPermissionCallback implements app.renvedor.PermissionCallback
{
    public final PersonInfoFragment fragment;

    public LocationPermissionCallback(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // app.renvedor.PermissionCallback
    public final void run()
    {
        PersonInfoFragment fragment = this.fragment;
        PermissionDelegate.requestPermission(fragment.getActivity(), R.string.locks_need_location_permission,
                "android.permission.ACCESS_FINE_LOCATION", new LockPermissionCallback(fragment));
    }
}
