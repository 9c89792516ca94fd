/*
 * Forwards a click on the maps view to presenter2.openMaps, which passes the person's address, zip
 * code and city to the router.
 */
package app.person;

import android.view.View;

public final class MapsClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public MapsClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.openMaps();
    }
}
