/*
 * Opens a visit for a patient by choosing between an ongoing visit, a planned visit picked from a
 * dialog, a newly created visit, or a fallback message. startVisit decides the path from
 * DataManager data and the user's modules and roles. The ongoing-visit and newly-created paths
 * both end in openVisit, which starts VisitActivity with the visit ID and lock details as extras.
 */
package app.renvedor;

import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import app.activity.base.BaseActivity;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;
import app.ui.adapter.ScheduleVisitAdapter;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;

public class VisitNavigator {

    public BaseActivity activity;
    public DataManager dataManager;
    public ModuleAccessChecker permissions;
    public SettingsView visitActions;

    public VisitNavigator(BaseActivity activity, DataManager dataManager, SettingsView visitActions, ModuleAccessChecker permissions) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.visitActions = visitActions;
        this.permissions = permissions;
    }

    public void startVisit(String patientID, final boolean startVisitOnOpen, final boolean autoStartStop, final String deviceLockAddress) {
        Visit ongoingVisit = dataManager.getOngoingVisit(patientID);
        //If there is an ongoing visit for that patient, open it
        if (ongoingVisit != null) {
            // An ongoing visit is opened with autoStartStop as its start flag, while the create
            // path below passes startVisitOnOpen instead.
            openVisit(ongoingVisit.getID(), autoStartStop, deviceLockAddress);
        } else {//If not
            final List<ScheduleVisit> scheduleVisits = dataManager.getUpcomingVisits(patientID);
            // A non-empty upcoming list shows a chooser dialog; an item pick is handled by
            // ScheduleVisitItemClickListener, and the unplanned-visit button is added only when
            // the user has the ActionReg module.
            if (scheduleVisits.size() > 0) {
                //If there are any planned visits, ask them to chose one
                ScheduleVisitAdapter adapter = new ScheduleVisitAdapter(activity, scheduleVisits);

                final DialogBuilder visitListDialog = new DialogBuilder(activity);
                visitListDialog.setTitleRes(startVisitOnOpen ? R.string.start_visit_title : R.string.open_visit_title);
                visitListDialog.setDefaultCancel();

                ScheduleVisitItemClickListener itemClickListener = new ScheduleVisitItemClickListener(this, visitListDialog, adapter, startVisitOnOpen, deviceLockAddress);
                visitListDialog.setList(adapter, -1, itemClickListener);

                //Action buttons
                if (permissions.hasModule(Module.ActionReg)) {
                    visitListDialog.setPrimaryButton(startVisitOnOpen ? R.string.start_unplanned : R.string.new_unplanned, new CreateVisitClickListener(this, patientID, startVisitOnOpen, deviceLockAddress));
                }

                visitListDialog.show();
            } else {//No planned visits
                //If user has the rights to create one
                if (permissions.hasModule(Module.ActionReg)) {
                    //If user has the right to Register, open the visit
                    if (permissions.hasRole(Role.Performer)) {
                        Visit visit = dataManager.createVisit(patientID);
                        openVisit(visit.getID(), startVisitOnOpen, deviceLockAddress);
                    } else {//If not,  show a message
                        visitActions.showPhone(patientID);
                    }
                } else {
                    if (permissions.hasModule(Module.Lock)) {
                        visitActions.showError(patientID);
                    } else {
                        visitActions.showPhone(patientID);
                    }
                }
            }
        }
    }

    public void openVisit(String visitID, boolean startVisitOnOpen, String deviceLockAddress) {
        Intent intent = new Intent(activity, VisitActivity.class);
        intent.putExtra("visit_id", visitID);
        intent.putExtra("auto_start_stop", startVisitOnOpen);
        intent.putExtra("lock_address", deviceLockAddress);
        // TextUtils.isEmpty treats both null and "" as empty, so lock_action_perf is false for
        // either and true for any non-empty address.
        intent.putExtra("lock_action_perf", !TextUtils.isEmpty(deviceLockAddress));
        // setFlags replaces any earlier flags, so SINGLE_TOP is the only flag set; a VisitActivity
        // already on top receives the intent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
