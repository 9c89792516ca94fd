/*
 * Builds and starts an explicit intent to AlarmActivity carrying two boolean extras.
 */
package app.activity.base;

import android.content.Intent;
import android.view.View;

import se.dravavia.tesapp.activities.AlarmActivity;

/**
 * Opens the alarm activity when the alarm badge is clicked
 */
public final class OpenAlarmClickListener implements View.OnClickListener {
    private final AlarmController host;

    public OpenAlarmClickListener(AlarmController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host, AlarmActivity.class);
        // CLEAR_TOP finishes the activities above an AlarmActivity already in the task rather than
        // stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both extras are always set to true from this listener.
        intent.putExtra("disable_drawer", true);
        intent.putExtra("alarm_badge_clicked", true);
        host.startActivity(intent);
    }
}
