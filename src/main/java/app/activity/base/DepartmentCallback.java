/*
 * Passes the department list from the alarm department dialog to a newly created sync task as its
 * alarm departments; the synced department argument is not used.
 */
package app.activity.base;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.login.AlarmDepartmentDialog;

import se.dravavia.tesapp.data.models.Department;

public final class DepartmentCallback implements AlarmDepartmentDialog.DepartmentSelectedListener {
    private final BaseDrawerActivity host;

    public DepartmentCallback(BaseDrawerActivity host) {
        this.host = host;
    }

    @Override
    public void onDepartmentSelected(Department syncedDepartment, List<Department> departments) {
        ((AppComponentImpl) host.appComponent).createSyncTask().setAlarmDepartments(departments);
    }
}
