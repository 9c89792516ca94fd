/*
 * Forwards the dialog's secondary button click to presenter2.registerSecondaryTag; the button is
 * offered only when the person already has a primary tag.
 */
package app.person;

import android.view.View;

public final class SecondaryRfidClickListener implements View.OnClickListener
{

    public final RfidRegistrationFragment fragment;

    public SecondaryRfidClickListener(RfidRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter2.registerSecondaryTag();
    }
}
