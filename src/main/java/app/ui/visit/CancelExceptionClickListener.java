/*
 * Click handler that starts the choice of a canceled-exception reason by calling
 * chooseCanceledException on the fragment's presenter2.
 */
package app.ui.visit;

import android.view.View;

public final class CancelExceptionClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public CancelExceptionClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.chooseCanceledException();
    }
}
