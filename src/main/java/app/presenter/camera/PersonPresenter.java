/*
 * Holds the person a screen shows and the view for it. bindPerson stores the person and sets the
 * title, flagged inactive when the current department lists the person among its inactives. It
 * triggers onCommonUpdate when getLocksWithTBDN returns any entries for that person. attach must
 * come before bindPerson.
 */
package app.presenter.camera;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;

import app.navigation.SettingsView;
import app.presenter.BasePresenter;
import app.ui.callback.BaseListener;
import app.ui.callback.CommonListener;

public abstract class PersonPresenter<T extends CommonListener> implements BasePresenter<T> {
    public final DataManager dataManager;
    public Person currentPerson;

    public final SettingsView personService;
    public T view;

    public PersonPresenter(SettingsView settingsView, DataManager dataManager) {
        this.personService = settingsView;
        this.dataManager = dataManager;
    }

    @Override
    public void refresh() {
        // Assumes bindPerson has run; onResume, by contrast, does nothing when no person is bound.
        this.personService.showWarning(this.currentPerson.getID());
    }

    @Override
    public void attach(BaseListener baseListener) {
        this.view = (T) baseListener;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void onResume() {
        Person person = this.currentPerson;
        if (person != null) {
            this.personService.showPhone(person.getID());
        }
    }

    public boolean isCurrentDepartmentInactive() {
        return isInactive(this.dataManager.getCurrentDepartment());
    }

    public final boolean isInactive(Department department) {
        // A null department counts as not inactive.
        return department != null && department.getInactives().contains(this.currentPerson);
    }

    public void bindPerson(Person person) {
        this.currentPerson = person;
        this.view.setCommonState(person.getName(), isCurrentDepartmentInactive());
        if (this.dataManager.getLocksWithTBDN(this.currentPerson).size() > 0) {
            this.view.onCommonUpdate();
        }
    }
}
