/*
 * List-item click handler for DepartmentChooserDialog. It dismisses the dialog, then passes the
 * department at the clicked position to the dialog's listener.
 */
package app.login;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final DepartmentChooserDialog chooserDialog;

    public ItemSelectListener(DepartmentChooserDialog departmentChooserDialog) {
        this.chooserDialog = departmentChooserDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DepartmentChooserDialog departmentChooserDialog = this.chooserDialog;
        departmentChooserDialog.dialog.dismiss();
        // The position indexes departments directly, so the rows of the list must be in the same
        // order as that list.
        departmentChooserDialog.listener.onDepartmentChosen(departmentChooserDialog.departments.get(position));
    }
}
