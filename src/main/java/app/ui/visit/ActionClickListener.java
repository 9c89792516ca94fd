/*
 * Forwards each click to the notes handler of the owning VisitFragment2's presenter; the clicked
 * view is ignored.
 */
package app.ui.visit;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    public final VisitFragment2 owner;

    public ActionClickListener(VisitFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.onNotesClick();
    }
}
