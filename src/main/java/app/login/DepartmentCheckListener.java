/*
 * Keeps the adapter's selectedDepartments in step with one department's checkbox. Checking the box
 * adds the department and unchecking removes it, so the collection that DepartmentClickListener
 * later reports matches the boxes as they are shown.
 */
package app.login;

import android.widget.CompoundButton;

import se.dravavia.tesapp.data.models.Department;

/**
 * Listener for alarm department check.
 */
public final class DepartmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DepartmentSelectionAdapter presenter;
    public final Department department;

    public DepartmentCheckListener(DepartmentSelectionAdapter presenter, Department department) {
        this.presenter = presenter;
        this.department = department;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            presenter.selectedDepartments.add(department);
        } else {
            presenter.selectedDepartments.remove(department);
        }
    }
}
