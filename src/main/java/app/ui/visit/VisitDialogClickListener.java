/*
 * Click handler that asks the VisitFragment2 presenter to subscribeRelays, ignoring the clicked
 * view.
 */
package app.ui.visit;

import android.view.View;

public final class VisitDialogClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public VisitDialogClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.subscribeRelays();
    }
}
