/*
 * Connects the person-selection view to DataManager. loadPersons fetches a visit and pushes all
 * persons, the visit's persons and the inactive persons to the attached view. savePersons writes a
 * selection back to that same visit and then tells the navigator. attachView must come before
 * loadPersons because loadPersons uses view. loadPersons must come before savePersons because it
 * sets visit.
 */
package app.teltalor;

import java.util.List;

import app.navigation.SettingsView;
import app.presenter.TeltaLorContract;
import app.ui.callback.BaseListener;
import app.ui.callback.PersonGroupListener;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;

public class TeltaLorPresenter implements TeltaLorContract {

    public PersonGroupListener view;
    public Visit visit;

    public SettingsView navigator;

    public DataManager dataManager;

    public TeltaLorPresenter(DataManager dataManager, SettingsView view) {
        this.dataManager = dataManager;
        this.navigator = view;
    }

    @Override
    public void loadPersons(String visitId) {
        visit = dataManager.getVisit(visitId);
        // If getVisit yields null, visit.getPersons() throws here.
        view.showGroups(dataManager.getPersonList(), visit.getPersons(), dataManager.getInactives());
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void attachView(BaseListener view) {
        this.view = (PersonGroupListener) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void savePersons(List<Person> visitPersons){

        // Writes to the visit stored by the most recent loadPersons call.
        dataManager.saveVisitPersons(visit, visitPersons);

        navigator.showChangeSuccess();
    }

    @Override
    public void onCancel(){
        // Cancelling reports the same success as saving, but nothing is written.
        navigator.showChangeSuccess();
    }

}
