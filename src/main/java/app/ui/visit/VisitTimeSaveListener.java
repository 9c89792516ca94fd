/*
 * Save button of EditVisitTimeDialog: a start later than the end shows an error and leaves the
 * dialog open; otherwise both times go to the presenter of the fragment behind the dialog's
 * DialogCallback.
 */
package app.ui.visit;

import android.view.View;

import java.util.Date;

import app.dialog.ToastHelper;
import se.dravavia.accentsmart.R;

public final class VisitTimeSaveListener implements View.OnClickListener {
    public final EditVisitTimeDialog dialog;
    public final ToastHelper errorSink;

    public VisitTimeSaveListener(EditVisitTimeDialog dialog, ToastHelper errorSink) {
        this.dialog = dialog;
        this.errorSink = errorSink;
    }

    @Override
    public final void onClick(View view) {
        EditVisitTimeDialog dialog = this.dialog;
        ToastHelper errorSink = this.errorSink;
        // Equal times pass; start 10:00 and end 09:30 on the same day compare above zero and hit
        // the error.
        if (dialog.startCalendar.compareTo(dialog.endCalendar) > 0)
            errorSink.showError(R.string.lss_end_must_be_after_start);
        else {
            // The callback must be a DialogCallback, or the cast below throws.
            final EditVisitTimeDialog.EditCallback callback = dialog.callback;
            final Date start = dialog.startCalendar.getTime();
            final Date end = dialog.endCalendar.getTime();
            ((DialogCallback) callback).fragment.presenter.onVisitTimeChanged(start, end);
            // Dismisses only after onVisitTimeChanged has returned.
            dialog.dialog.dismiss();
        }
    }
}
