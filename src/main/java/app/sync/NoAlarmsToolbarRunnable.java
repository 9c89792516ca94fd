/*
 * Shows the no-alarms state in the action bar: a red active-button background with a visible
 * no-alarms title. ConnectionStatusHandler posts it while connected once reinstallShown has been
 * set.
 */
package app.sync;

import android.graphics.drawable.ColorDrawable;

import app.activity.base.AlarmController;

import se.dravavia.accentsmart.R;

public final class NoAlarmsToolbarRunnable implements Runnable {
    public final ConnectionStatusHandler connectionHandler;

    public NoAlarmsToolbarRunnable(final ConnectionStatusHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public final void run() {
        final androidx.appcompat.app.ActionBar supportActionBar = this.connectionHandler.activity.getSupportActionBar();
        // When the activity has no action bar, nothing is changed.
        if (supportActionBar != null) {
            final AlarmController activity = this.connectionHandler.activity;
            supportActionBar.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, R.color.button_red_color_active)));
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(R.string.toolbar_no_alarms);
        }
    }
}
