/*
 * Opens the department picker from the drawer: it closes the drawer, builds a DepartmentDialog and
 * logs an analytics event. In an LssActivity with an LSS work shift in progress, the dialog runs
 * only after the user accepts a confirmation through ChangeDepartmentAction; otherwise it runs at
 * once.
 */
package app.drawer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.activity.base.BaseDrawerActivity;
import app.activity.base.ChangeDepartmentAction;
import app.activity.base.DepartmentDialog;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LssActivity;

public final class ChangeDepartmentClickListener implements View.OnClickListener {
    public final DrawerController controller;

    public ChangeDepartmentClickListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        final DrawerController controller = this.controller;
        controller.drawerLayout.closeDrawer(controller.drawerList, true);
        final BaseDrawerActivity activity = controller.activity;
        Objects.requireNonNull(activity);
        // The id and name lists are handed to the dialog empty.
        final List departmentIds = new ArrayList<>();
        final List departmentNames = new ArrayList<>();
        // The departments are copied into a new list, so changes the dialog makes to it do not
        // reach the list the data manager returned.
        final List departments = new ArrayList<>(activity.dataManager.getDepartments());
        final DepartmentDialog dialog = new DepartmentDialog(activity, departmentNames, departments, departmentIds);
        activity.appState.sendEvent("General", "Change Department", "Open Dialog");
        if (activity instanceof LssActivity && activity.dataManager.hasOngoingLssWorkShift()) {
            activity.sipService.createAlarmDialog(R.string.confirmation_title_ongoing_work_shift, R.string.change_department_confirmation, false,
                    new ChangeDepartmentAction(activity, dialog));
        } else {
            dialog.run();
        }
    }
}
