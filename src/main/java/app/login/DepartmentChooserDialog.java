/*
 * Shows a single-choice list of department names. Tapping an item goes to ItemSelectListener, and
 * the Cancel button calls the listener's onCancel.
 */
package app.login;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Department;

public class DepartmentChooserDialog extends DialogBuilder {
    public final List<Department> departments;
    public final DepartmentChooserListener listener;

    public interface DepartmentChooserListener {
        void onCancel();

        void onDepartmentChosen(Department department);
    }

    public DepartmentChooserDialog(Context context, List<Department> departments, final DepartmentChooserListener listener) {
        super(context);
        this.departments = departments;
        this.listener = listener;
        // Names are copied in list order, so row i of the adapter matches departments.get(i).
        String[] strings = new String[departments.size()];
        for (int i = 0; i < this.departments.size(); i++) {
            strings[i] = ((Department) this.departments.get(i)).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, strings);
        setTitleRes(R.string.login_choose_department);
        // Picking an item is handled by ItemSelectListener, which gets this dialog and so its
        // departments and listener.
        setList(adapter, -1, new ItemSelectListener(this));
        // A method reference binds this.listener now, so the listener must be set above this line.
        setCancelButton(R.string.cancel, this.listener::onCancel);
    }
}
