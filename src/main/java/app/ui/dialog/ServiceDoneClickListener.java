/*
 * Handles Done in the service-selection dialog. An empty selection shows a warning on the alarm
 * fragment, and a non-empty one is passed to the fragment's presenter through onServicesSelected.
 */
package app.ui.dialog;

import android.view.View;

import java.util.List;
import java.util.Objects;

import app.alarm.assistance.AlarmFragment;
import app.presentation.alarm.AlarmPresenterContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Service;

public final class ServiceDoneClickListener implements View.OnClickListener {
    public final ServiceSelectionDialog dialog;

    public ServiceDoneClickListener(ServiceSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final ServiceSelectionDialog dialog = this.dialog;
        final ServiceSelectionDialog.Callback callback = dialog.callback;
        final List<Service> selectedServices = dialog.serviceSelection.getSelection();
        // The dialog's callback must be an AlarmFragment.FragmentOwner. The dialog is not
        // dismissed here in either case.
        final AlarmFragment.FragmentOwner fragmentOwner = (AlarmFragment.FragmentOwner) callback;
        Objects.requireNonNull(fragmentOwner);
        // With zero services ticked, the no_actions_selected_alarm warning is shown and nothing
        // reaches the presenter.
        if (selectedServices.size() == 0) {
            fragmentOwner.fragment.showWarningRes(R.string.no_actions_selected_alarm);
        } else {
            ((AlarmPresenterContract)fragmentOwner.fragment.presenter2).onServicesSelected(selectedServices);
        }
    }
}
