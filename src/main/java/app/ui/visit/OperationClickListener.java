/*
 * Forwards each click on its view to the owning VisitFragment2's presenter as a stop request; the
 * view itself is not used.
 */
package app.ui.visit;

import android.view.View;

public final class OperationClickListener implements View.OnClickListener
{
    public final VisitFragment2 owner;

    public OperationClickListener(VisitFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.onStopClick();
    }
}
