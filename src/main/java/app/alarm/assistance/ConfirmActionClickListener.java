/*
 * Click handler that subscribes the presenter to schedule updates, but only when the fragment's
 * checkConnection returns true; otherwise the click is ignored.
 */
package app.alarm.assistance;

import android.view.View;

public final class ConfirmActionClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public ConfirmActionClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlarmFragment alarmFragment = this.fragment;
        if (alarmFragment.checkConnection()) {
            alarmFragment.alarmPresenter.subscribeToScheduleUpdates();
        }
    }
}
