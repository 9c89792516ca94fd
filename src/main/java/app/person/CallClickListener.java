/*
 * Forwards a click to the fragment's presenter2.callRelatives, read at click time, so it uses
 * whichever presenter was injected.
 */
package app.person;

import android.view.View;

public final class CallClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public CallClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.callRelatives();
    }
}
