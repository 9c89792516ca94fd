/*
 * Click handler that forwards to onSignatureClick on the VisitFragment2 presenter and passes
 * nothing from the clicked view.
 */
package app.ui.visit;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public RetryClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.onSignatureClick();
    }
}
