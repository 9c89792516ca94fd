package app.presenter;

import java.util.List;

import app.ui.callback.ActionListener;
import app.ui.presenter.PlanningPresenter;
import se.dravavia.tesapp.data.models.Service;

/**
 * The presenter of the screen where the services done on a visit are picked.
 */
public interface ServiceSelectionPresenter extends PlanningPresenter<ActionListener> {
    void loadVisit(String visitId);

    void goBack();

    void saveServices(List<Service> selectedServices);
}
