/*
 * Click handler that calls the presenter's sendAction directly, with no connection check
 * beforehand.
 */
package app.alarm.assistance;

import android.view.View;

public final class SendActionClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public SendActionClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.alarmPresenter.sendAction();
    }
}
