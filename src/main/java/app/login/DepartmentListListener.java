/*
 * Listener that passes the whole department list from the alarm department dialog to the
 * fragment's presenter, which is cast to LoginPresenter2. The chosen department itself is not
 * used.
 */
package app.login;

import java.util.List;

import se.dravavia.tesapp.data.models.Department;

public final class DepartmentListListener implements AlarmDepartmentDialog.DepartmentSelectedListener {
    public final LoginFragment fragment;

    public DepartmentListListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onDepartmentSelected(Department department, List list) {
        LoginFragment loginFragment = this.fragment;
        ((LoginPresenter2) loginFragment.presenter).onDepartmentsLoaded(list);
    }
}
