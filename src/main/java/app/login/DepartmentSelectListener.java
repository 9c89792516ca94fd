/*
 * Click handler for one department entry in AlarmDepartmentDialog. It first reports the department
 * and the full list to the dialog's listener, then chooses the next screen: home, or a status view
 * showing the days left before the password expires. Everything is captured at construction, so
 * each entry has its own instance.
 */
package app.login;

import android.view.View;

import java.util.List;

import se.dravavia.tesapp.data.models.Department;

import app.session.SessionUserPrefs;

public final class DepartmentSelectListener implements View.OnClickListener {
    public final AlarmDepartmentDialog departmentDialog;
    public final Department department;
    public final List departments;
    public final SessionUserPrefs sessionUserPrefs;
    /**
     * When false, password expiry is ignored and a click always navigates home.
     */
    public final boolean checkPasswordExpiry;

    public DepartmentSelectListener(AlarmDepartmentDialog alarmDepartmentDialog, Department department, List list, SessionUserPrefs sessionUserPrefs, boolean checkPasswordExpiry) {
        this.departmentDialog = alarmDepartmentDialog;
        this.department = department;
        this.departments = list;
        this.sessionUserPrefs = sessionUserPrefs;
        this.checkPasswordExpiry = checkPasswordExpiry;
    }

    @Override
    public final void onClick(View view) {
        AlarmDepartmentDialog alarmDepartmentDialog = this.departmentDialog;
        Department department = this.department;
        List list = this.departments;
        SessionUserPrefs sessionUserPrefs = this.sessionUserPrefs;
        boolean checkPasswordExpiry = this.checkPasswordExpiry;
        alarmDepartmentDialog.listener.onDepartmentSelected(department, list);
        int remainingPasswordDays = sessionUserPrefs.getRemainingPasswordDays();
        // Example: 3 days left with checking on shows status 3. A negative count, or checking off,
        // goes straight home.
        if (remainingPasswordDays < 0 || !checkPasswordExpiry) {
            alarmDepartmentDialog.settingsView.navigateHome();
        } else {
            alarmDepartmentDialog.settingsView.showStatus(remainingPasswordDays);
        }
    }
}
