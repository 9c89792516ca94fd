/*
 * Presenter behind the service selection screen. loadVisit must run first: it fetches the visit,
 * collects the services its planned actions already use and asks ServiceListProvider for the
 * grouped services to show. saveServices then compares the selection with the visit's actions from
 * that load, removes unselected unplanned actions, adds actions for newly selected services and
 * navigates on. attach sets view and detach clears it; loadVisit and saveServices both call it.
 */
package app.service;

import java.util.LinkedList;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmQuery;

import app.alarm.ServiceListProvider;
import app.navigation.SettingsView;
import app.presenter.ServiceSelectionPresenter;
import app.schedule.ServiceGroup;
import app.ui.callback.ActionListener;
import app.ui.callback.BaseListener;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.Visit;

public class ServiceSelectionPresenterImpl implements ServiceSelectionPresenter {

    public DataManager dataManager;
    public ServiceListProvider serviceGrouper;
    public SettingsView visitNavigator;

    public ActionListener view;
    /**
     * Set by loadVisit and read by saveServices; calling saveServices before any load fails on
     * null.
     */
    public Visit visit;

    public ServiceSelectionPresenterImpl(DataManager dataManager,
                                         SettingsView visitNavigator,
                                         ServiceListProvider serviceGrouper) {
        this.dataManager = dataManager;
        this.visitNavigator = visitNavigator;
        this.serviceGrouper = serviceGrouper;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attach(BaseListener view) {
        this.view = (ActionListener)view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void loadVisit(String visitId) {
        visit = dataManager.getVisit(visitId);
        // Holds the service ids of planned actions only; these go to the grouper as the current
        // selection.
        List<String> selectedServices = new LinkedList<>();

        for (Action action : visit.getActions()) {
            if (action.isPlanned()) {
                selectedServices.add(action.getServiceID());
            }
        }

        // Grouped visits pass no person. Otherwise the first person is used, so a non-grouped
        // visit needs at least one person or get(0) throws.
        Person person = visit.isGroupedVisit() ? null : visit.getPersons().get(0);
        RealmList<Action> actionList = visit.getActions();
        List<ServiceGroup> groups = serviceGrouper.listServices(person, selectedServices);

        // An empty result goes to refreshActions instead of showActions, because showActions reads
        // the first group.
        if (groups.size() == 0) {
            view.refreshActions();
        } else {
            view.showActions(groups, actionList);
        }
    }

    @Override
    public void goBack() {
        // Leaves without touching the visit; a successful save ends with the same navigator call.
        visitNavigator.showChangeSuccess();
    }

    @Override
    public void saveServices(List<Service> selectedServices) {
        // An empty selection shows a warning and leaves the visit unchanged.
        if (selectedServices.size() == 0) {
            view.clearActions();
            return;
        }

        List<Action> newActions = new LinkedList<>();
        List<Action> deletedActions = new LinkedList<>();

        // Only unplanned actions can be removed. One is deleted when no selected service has its
        // service id; for example, an unplanned action for service A is deleted when only B is
        // selected. Planned actions are kept whatever is selected.
        for (Action curAction : visit.getActions()) {
            if (!curAction.isPlanned()) {
                boolean stillSelected = false;
                for (Service service : selectedServices) {
                    if (service.getId().equals(curAction.getServiceID())) {
                        stillSelected = true;
                        break;
                    }
                }
                if (!stillSelected) {
                    deletedActions.add(curAction);
                }
            }
        }
        for (Service service : selectedServices) {
            // For each selected service, a query is built over the visit's actions with the
            // "ServiceID" field and the service's id. A new Action from that service is added only
            // when d() returns 0.
            RealmQuery<Action> query = visit.getActions().b();
            query.i("ServiceID", service.getId(), 1);
            if (query.d() == 0) {
                newActions.add(new Action(service));
            }
        }
        // Removals run before the new actions are saved, and navigation back to the visit follows both.
        dataManager.removeActionsFromVisit(visit, deletedActions);
        dataManager.saveVisit(visit, newActions);
        visitNavigator.showChangeSuccess();
    }
}
