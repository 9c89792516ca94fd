/*
 * Holds only its fragment and reads presenter2 on each click, so it works as long as injection has
 * run before the first click is handled.
 */
package app.person;

import android.view.View;

/**
 * Click on the camera text, forwarded to presenter2.loadCameraList.
 */
public final class CameraClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public CameraClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.loadCameraList();
    }
}
