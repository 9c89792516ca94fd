/*
 * Forwards a click on the NFC registration view to presenter2.openRfidRegistration, which passes
 * the current person's ID to the router.
 */
package app.person;

import android.view.View;

public final class RegisterRfidClickListener implements View.OnClickListener
{
    public final PersonInfoFragment fragment;

    public RegisterRfidClickListener(PersonInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.fragment.presenter2.openRfidRegistration();
    }
}
