/*
 * Forwards the service-selection dialog's cancel to the alarm presenter. It casts the stored
 * callback to AlarmFragment.FragmentOwner and calls onServiceSelectionCancelled on its fragment's
 * presenter2.
 */
package app.ui.dialog;

import app.alarm.assistance.AlarmFragment;
import app.presentation.alarm.AlarmPresenterContract;

public final class CancelListener implements app.dialog.DialogBuilder.Callback {
    public final ServiceSelectionDialog.Callback callback;

    public CancelListener(ServiceSelectionDialog.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancelled() {
        final ServiceSelectionDialog.Callback callback = this.callback;
        // Both casts must hold, or cancelling throws ClassCastException.
        final AlarmPresenterContract alarmPresenterContract =
                (AlarmPresenterContract) ((AlarmFragment.FragmentOwner) callback).fragment.presenter2;
        alarmPresenterContract.onServiceSelectionCancelled();
    }
}
