/*
 * Handles a tap on a department row in the alarm department dialog. It reports the tapped
 * department, together with the adapter's checked departments, to the dialog's listener. It then
 * sends the settings view either home or to a status display, and it always dismisses the dialog
 * last.
 */
package app.login;

import android.view.View;

import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.models.Department;

/**
 * Listener for department clicks, in the alarm department dialog.
 */
public final class DepartmentClickListener implements View.OnClickListener {
    public final AlarmDepartmentDialog departmentPresenter;
    public final Department department;
    public final DepartmentSelectionAdapter selection;
    public final SessionUserPrefs listItem;
    public final boolean hasSelection;

    public DepartmentClickListener(AlarmDepartmentDialog departmentPresenter, Department department, DepartmentSelectionAdapter selection, SessionUserPrefs listItem, boolean hasSelection) {
        this.departmentPresenter = departmentPresenter;
        this.department = department;
        this.selection = selection;
        this.listItem = listItem;
        this.hasSelection = hasSelection;
    }

    @Override
    public void onClick(View v) {
        departmentPresenter.listener.onDepartmentSelected(department, selection.selectedDepartments);
        int remainingPasswordDays = listItem.getRemainingPasswordDays();
        // A negative day count or no selection leads home. Otherwise the count is passed on: for
        // example, 5 days with a selection calls showStatus(5).
        if (remainingPasswordDays < 0 || !hasSelection) {
            departmentPresenter.settingsView.navigateHome();
        } else {
            departmentPresenter.settingsView.showStatus(remainingPasswordDays);
        }
        departmentPresenter.dialog.dismiss();
    }
}
