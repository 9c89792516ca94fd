/*
 * Forwards each click to the owning VisitFragment2's presenter as a close request; the clicked
 * view is not inspected.
 */
package app.ui.visit;

import android.view.View;

public final class SecondaryActionListener implements View.OnClickListener
{
    public final VisitFragment2 owner;

    public SecondaryActionListener(VisitFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.onCloseClick();
    }
}
