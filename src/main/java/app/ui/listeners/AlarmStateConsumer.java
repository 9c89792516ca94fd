package app.ui.listeners;

import app.activity.base.BaseActivity;

import se.dravavia.tesapp.activities.AlarmActivity;

public final class AlarmStateConsumer implements f.a.y.d_2 {
    public final AlarmActivity activity;

    public AlarmStateConsumer(AlarmActivity activity) { this.activity = activity; }

    @Override
    public final void a(Object value) {
        BaseActivity alarmActivity = this.activity;
        Boolean isScreenOn = (Boolean) value;
        alarmActivity.clearSecureFlags();
    }
}
