/*
 * Last step of the API 31+ permission chain, passed from LocationPermissionCallback; running it
 * calls presenter2.showLockConfirmation on the fragment.
 */
package app.person;

import app.renvedor.PermissionCallback;

public final class LockPermissionCallback implements app.renvedor.PermissionCallback
{
    public final PersonInfoFragment fragment;

    public LockPermissionCallback(PersonInfoFragment fragment)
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
