/*
 * Click handler for the person row of the alarm detail dialog. It opens the person info fragment
 * for the alarm's person through the dialog's activity, then dismisses the dialog.
 * AlarmHistoryDialog attaches it only when the alarm has a person, which the getPerson() call
 * relies on.
 */
package app.alarm.history;

import android.view.View;

import app.activity.base.BaseActivity;
import app.person.PersonInfoFragment;

import se.dravavia.tesapp.data.models.Alarm;

public final class PersonClickListener implements View.OnClickListener {
    public final AlarmHistoryDialog dialog;
    public final Alarm alarm;

    public PersonClickListener(AlarmHistoryDialog dialog, Alarm alarm) {
        this.dialog = dialog;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = dialog.activity;
        activity.showFragment(PersonInfoFragment.newInstance(alarm.getPerson().getID()));
        dialog.dialog.dismiss();
    }
}
