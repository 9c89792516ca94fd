/*
 * Shows a checkbox list of the departments that have the Alarm module, so the user can pick which
 * ones give alarms. The constructor filters and orders the departments and gives them to
 * DepartmentSelectionAdapter. It then wires OK to DepartmentClickListener, which receives the
 * adapter, and Cancel to DepartmentSelectListener, which receives a list holding only the current
 * department.
 */
package app.login;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.models.Department;

public class AlarmDepartmentDialog extends DialogBuilder {
    public final Department currentDepartment;
    public final List<Department> departments;
    public final DepartmentSelectedListener listener;
    public final SettingsView settingsView;

    public interface DepartmentSelectedListener {
        void onDepartmentSelected(Department department, List<Department> departments);
    }

    public AlarmDepartmentDialog(Context context, Department currentDepartment, List<Department> departments, final SettingsView callback, final SessionUserPrefs prefs, final boolean persistChange, final DepartmentSelectedListener listener) {
        super(context);
        this.currentDepartment = currentDepartment;
        this.departments = departments;
        this.listener = listener;
        this.settingsView = callback;
        // Cancel's listener gets this one-element list in place of the adapter.
        List<Department> onlyCurrentDepartment = new ArrayList<>();
        onlyCurrentDepartment.add(currentDepartment);
        // A deque lets the current department jump to the front while the rest keep their input
        // order. For example, [A, B without Alarm, C current] becomes [C, A]. If the current
        // department lacks the Alarm module or is not in the list, nothing is moved to the front.
        Deque<Department> alarmDepartments = new ArrayDeque<>();
        // A null list leaves the dialog list empty.
        if (departments != null) {
            for (Department department : departments) {
                if (department.hasModule(Module.Alarm)) {
                    // The current department is always listed first
                    if (department.getId().equals(this.currentDepartment.getId())) {
                        alarmDepartments.addFirst(department);
                    } else {
                        alarmDepartments.add(department);
                    }
                }
            }
        }
        // The list keeps the deque's order, and the adapter locks position 0 as always checked.
        DepartmentSelectionAdapter adapter = new DepartmentSelectionAdapter(context, new ArrayList<>(alarmDepartments));
        setTitleRes(R.string.alarm_department_selection);
        setList(adapter, -1, null);
        setButton(this.primaryButton, R.string.ok, new DepartmentClickListener(this, currentDepartment, adapter, prefs, persistChange), false);
        setSecondaryButton(R.string.cancel, new DepartmentSelectListener(this, currentDepartment, onlyCurrentDepartment, prefs, persistChange));
    }
}
