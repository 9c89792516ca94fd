/*
 * Handles the department chooser result. A cancel is only logged as an event. A chosen department
 * is added to the departments list and selected through a sync task, then followed either by the
 * alarm department dialog or by setting the alarm departments and navigating on.
 */
package app.activity.base;

import java.util.List;

import app.login.AlarmDepartmentDialog;
import app.login.DepartmentChooserDialog;

import app.di.appcomponent.AppComponentImpl;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.domain.Dm80Feature;

public class DepartmentChangeCallback implements DepartmentChooserDialog.DepartmentChooserListener
{
	public final BaseDrawerActivity activity;
	public final List<Department> alarmDepartments;

	public final List<Department> otherDepartments;

	public final List<Department> departments;

	public DepartmentChangeCallback(BaseDrawerActivity activity,
								    List<Department> departments,
									List<Department> alarmDepartments,
									List<Department> otherDepartments)
	{
		this.activity = activity;
		this.departments = departments;

		this.alarmDepartments = alarmDepartments;
		this.otherDepartments = otherDepartments;
	}

	@Override
	public void onCancel()
	{
		activity.appState.sendEvent("General", "Change Department", "Cancel");
	}

	@Override
	public void onDepartmentChosen(Department department)
	{
		// This changes the caller's list, and that same list is later passed to
		// setAlarmDepartments when the chosen department has the alarm module.
		departments.add(department);

		activity.appState.sendEvent("General", "Change Department", "Department Selected");

		((AppComponentImpl) activity.appComponent).createSyncTask().selectDepartment(department);
		((AppComponentImpl) activity.appComponent).createSyncTask().setupColleagueListener();
		// The dialog needs all four checks; for example, a department with the alarm module but
		// only one alarm department skips the dialog and goes to the else branch.
		if (department.hasModule(se.dravavia.android.network.incoming.responses.login.Module.Alarm) &&
				alarmDepartments.size() > 1 &&
				activity.featureFlags.isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection) &&
				((AppComponentImpl) activity.appComponent).createSyncTask().hasMultipleAlarmDepartments(alarmDepartments))
		{
			AlarmDepartmentDialog alarmDepartmentDialog = new AlarmDepartmentDialog(
					activity,
					activity.dataManager.getCurrentDepartment(),
					((AppComponentImpl) activity.appComponent).createSyncTask().getDepartments(),
					activity.sipService,
					activity.sessionPrefs,
					false,
					new DepartmentCallback(activity));
			alarmDepartmentDialog.show();
		}
		else
		{
			// Without the dialog, the alarm departments are set to the updated list for an alarm
			// department and to otherDepartments otherwise, before navigation.
			if (department.hasModule(se.dravavia.android.network.incoming.responses.login.Module.Alarm))
			{
				((AppComponentImpl) activity.appComponent).createSyncTask().setAlarmDepartments(departments);
			}
			else
			{
				((AppComponentImpl) activity.appComponent).createSyncTask().setAlarmDepartments(otherDepartments);
			}

			((AppComponentImpl) activity.appComponent).createTaskDispatcher().navigate(activity);
		}
	}
}
