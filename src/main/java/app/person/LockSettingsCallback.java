/*
 * Used below API 31, where only fine location is requested; running it calls
 * presenter2.showLockConfirmation directly.
 */
package app.person;

import app.renvedor.PermissionCallback;

public final class LockSettingsCallback implements app.renvedor.PermissionCallback
{
    public final PersonInfoFragment fragment;

    public LockSettingsCallback(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // app.renvedor.PermissionCallback
    public final void run()
    {
        this.fragment.presenter2.showLockConfirmation();
    }
}
