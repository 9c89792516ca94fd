/*
 * Click handler that builds and shows a visit-exception dialog with two reason buttons, bound to
 * the same fragment: the secondary one routes to CancelExceptionClickListener and the primary one
 * to EPauseClickListener.
 */
package app.ui.visit;

import android.view.View;

import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;

public final class ExceptionDialogClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public ExceptionDialogClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VisitFragment visitFragment = this.fragment;
        // The dialog is built from the fragment's activity, so the fragment must be attached when
        // the click arrives.
        DialogBuilder dialogBuilder = new DialogBuilder(visitFragment.getActivity());
        dialogBuilder.setTitleRes(R.string.visit_exception);
        dialogBuilder.setMessageRes(R.string.visit_exception_reason);
        dialogBuilder.setDefaultCancel();
        dialogBuilder.setSecondaryButton(R.string.canceled, new CancelExceptionClickListener(visitFragment));
        dialogBuilder.setPrimaryButton(R.string.missed, new EPauseClickListener(visitFragment));
        dialogBuilder.show();
    }
}
