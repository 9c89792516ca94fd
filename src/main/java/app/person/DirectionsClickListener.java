/*
 * Forwards a click on the directions view to presenter2.showRoute, which hands the current
 * person's route description to the router.
 */
package app.person;

import android.view.View;

public final class DirectionsClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public DirectionsClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.showRoute();
    }
}
