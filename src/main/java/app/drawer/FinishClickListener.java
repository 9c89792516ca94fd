/*
 * Handles the finish action from the drawer. With a visit or activity still ongoing, it shows an
 * unfinished-visits dialog whose ApproveVisitsCallback takes over; with neither, it calls
 * confirmVisitsThenLogout directly.
 */
package app.drawer;

import android.view.View;

import app.activity.base.ApproveVisitsCallback;
import app.activity.base.BaseDrawerActivity;

import se.dravavia.accentsmart.R;

public final class FinishClickListener implements View.OnClickListener {
    public final DrawerController controller;

    public FinishClickListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        // host is the same BaseDrawerActivity as controller.activity, so this cast holds.
        final BaseDrawerActivity activity = (BaseDrawerActivity) controller.host;
        if (activity.dataManager.hasOngoingVisit() || activity.dataManager.hasOngoingActivity()) {
            activity.sipService.createAlarmDialog(R.string.unfinished_visits, R.string.unfinished_visits_message, false,
                    new ApproveVisitsCallback(activity));
        } else {
            activity.confirmVisitsThenLogout();
        }
    }

}
