/*
 * Click handler that asks the presenter to call the person, with no connection check beforehand.
 */
package app.alarm.assistance;

import android.view.View;

public final class ShowActionClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public ShowActionClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.alarmPresenter.callPerson();
    }
}
