/*
 * RxJava consumer for AlarmActivity that clears the activity's secure window flags each time a
 * value is emitted.
 */
package app.ui.listeners;

import app.activity.base.BaseActivity;

import se.dravavia.tesapp.activities.AlarmActivity;

public final class AlarmStateConsumer implements io.reactivex.functions.Consumer {
    public final AlarmActivity activity;

    public AlarmStateConsumer(AlarmActivity activity) { this.activity = activity; }

    @Override
    public final void accept(Object value) {
        BaseActivity alarmActivity = this.activity;
        // The emission is cast to Boolean, so any other type throws ClassCastException before the
        // flags are cleared; whether it is true or false makes no difference.
        Boolean isScreenOn = (Boolean) value;
        alarmActivity.clearSecureFlags();
    }
}
