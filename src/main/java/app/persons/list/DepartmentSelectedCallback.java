/*
 * Boolean listener tied to one presenter and one department string. When the value turns true, it
 * calls the presenter's navigator showUsername with that department; a false value does nothing.
 */
package app.persons.list;

import app.ui.feedback.BooleanListener;

public final class DepartmentSelectedCallback implements BooleanListener {
    public final PersonListPresenter presenter;
    public final String department;

    public DepartmentSelectedCallback(PersonListPresenter personListPresenter, String department) {
        this.presenter = personListPresenter;
        this.department = department;
    }

    @Override
    public final void onValueChanged(boolean confirmed) {
        // The person's locks open only once the location settings check succeeds.
        if (confirmed) {
            this.presenter.navigator.showUsername(this.department);
        }
    }
}
