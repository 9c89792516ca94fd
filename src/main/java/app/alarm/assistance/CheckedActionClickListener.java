/*
 * Click handler that asks the fragment's presenter to fetch person details, but only when
 * checkConnection returns true; otherwise the click does nothing.
 */
package app.alarm.assistance;

import android.view.View;

public final class CheckedActionClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public CheckedActionClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlarmFragment alarmFragment = this.fragment;
        if (alarmFragment.checkConnection()) {
            alarmFragment.alarmPresenter.fetchPersonDetails();
        }
    }
}
