/*
 * Dialog button listener that asks the owning VisitFragment2's presenter to refresh, whichever
 * button index i the dialog reports.
 */
package app.ui.visit;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener
{
    public final VisitFragment2 owner;

    public DialogConfirmListener(VisitFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i) {
        owner.presenter.onRefresh();
    }
}
