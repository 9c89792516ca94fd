/*
 * When the status button is clicked, maps the fragment's current alarm state to a single presenter
 * call.
 */
package app.alarm.assistance;

import android.view.View;

public final class StatusActionClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public StatusActionClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    // Runs the presenter action that belongs to the current alarm state.
    @Override
    public final void onClick(View view) {
        AlarmFragment alarmFragment = this.fragment;
        // Dispatch is by enum ordinal, so reordering the alarm state enum changes which action
        // runs. Ordinal 1 dismisses the alarm only after a connection check. 2 shows content, 3
        // loads reasons, 4 loads actions and 5 accepts; 0 and anything above 5 do nothing.
        int ordinal = alarmFragment.alarmState.ordinal();
        if (ordinal == 1) {
            if (alarmFragment.checkConnection()) {
                alarmFragment.alarmPresenter.dismissAlarm();
            }
        } else if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        alarmFragment.alarmPresenter.onAccept();
                    }
                } else {
                    alarmFragment.alarmPresenter.loadActions();
                }
            } else {
                alarmFragment.alarmPresenter.loadReasons();
            }
        } else {
            alarmFragment.alarmPresenter.showContent();
        }
    }
}
