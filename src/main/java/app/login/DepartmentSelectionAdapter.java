/*
 * Draws each alarm department as a row with a checkbox and a name. It collects the checked
 * departments in selectedDepartments, which DepartmentCheckListener updates on each toggle. Row 0
 * is always checked and cannot be unchecked.
 */
package app.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Department;

public class DepartmentSelectionAdapter extends ArrayAdapter<Department> {
    /**
     * Shared with DepartmentCheckListener and filled in as rows are drawn, so row 0 only joins it
     * once it has been shown.
     */
    public final List<Department> selectedDepartments = new ArrayList<>();

    public DepartmentSelectionAdapter(Context context, List<Department> departments) {
        // The resource id -1 is never used, because getView inflates its own layout.
        super(context, -1, departments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored.
        View view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.list_alarm_department_selection, parent, false);
        Department department = (Department) getItem(position);
        // getPosition returns the first index equal to this item, so row 0 is the locked entry.
        // The contains check keeps it from being added twice when the row is redrawn.
        if (getPosition(department) == 0) {
            findCheckBox(view).setChecked(true);
            findCheckBox(view).setEnabled(false);
            if (!this.selectedDepartments.contains(department)) {
                this.selectedDepartments.add(department);
            }
        } else {
            findCheckBox(view).setChecked(this.selectedDepartments.contains(department));
        }
        ((TextView) view.findViewById(R.id.tv_department_selection)).setText(department != null ? department.getName() : null);
        // The listener is attached after setChecked, so the state set above does not fire it.
        findCheckBox(view).setOnCheckedChangeListener(new DepartmentCheckListener(this, department));
        return view;
    }

    public final CheckBox findCheckBox(View view) {
        return (CheckBox) view.findViewById(R.id.cb_department_selection);
    }
}
