/*
 * Forwards each click to the owner's presenter as an undo-or-delete request; owner.presenter is
 * read at click time, not stored.
 */
package app.ui.visit;

import android.view.View;

public final class ActionListener implements View.OnClickListener
{
    public final VisitFragment2 owner;

    public ActionListener(VisitFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.onUndoOrDeleteClick();
    }
}
