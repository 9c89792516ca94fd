/*
 * Forwards the dialog's primary button click to presenter2.registerPrimaryTag, which assigns the
 * last scanned tag as primary.
 */
package app.person;

import android.view.View;

public final class PrimaryRfidClickListener implements View.OnClickListener
{

    public final RfidRegistrationFragment fragment;

    public PrimaryRfidClickListener(RfidRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter2.registerPrimaryTag();
    }
}
