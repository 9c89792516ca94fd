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
        // A declined confirmation leaves the selected department unchanged.
        if (confirmed) {
            this.presenter.session.selectDepartment(this.department);
        }
    }
}
