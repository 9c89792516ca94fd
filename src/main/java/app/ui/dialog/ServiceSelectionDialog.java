/*
 * Dialog for choosing services from grouped lists. The ServiceSelectionView inside it reports
 * selection changes to ServiceSelectionListener, which rewrites the title count. Cancel goes to
 * CancelListener and Done to ServiceDoneClickListener, and both reach the alarm fragment through
 * the callback.
 */
package app.ui.dialog;

import android.view.LayoutInflater;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.activity.base.BaseActivity;
import app.schedule.ServiceGroup;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.views.ServiceSelectionView;

public class ServiceSelectionDialog extends app.dialog.DialogBuilder {
    public BaseActivity activity;
    public ServiceSelectionView serviceSelection;
    public Callback callback;

    public ServiceSelectionDialog(BaseActivity context, List<ServiceGroup> listOfServices, ServiceSelectionDialog.Callback callback) {
        super(context);
        this.activity = context;
        this.callback = callback;
        // The title starts at zero; later counts come from ServiceSelectionListener.
        setTitleFormat(R.string.nbr_selected_services, 0);
        serviceSelection = (ServiceSelectionView)LayoutInflater.from(activity).inflate(R.layout.dialog_service_list, contentView, false);
        serviceSelection.setServices(listOfServices, new LinkedList<>(), false);
        serviceSelection.setSelectionChangedListener(new ServiceSelectionListener(this));
        contentView.addView(serviceSelection);
        // A null callback fails here at construction instead of later when Cancel is pressed.
        Objects.requireNonNull(this.callback);
        setCancelButton(R.string.cancel, new CancelListener(this.callback));
        setPrimaryButton(R.string.done, new ServiceDoneClickListener(this));
    }

    public interface Callback {
    }
}
