/*
 * Restores the normal action bar for the activity held by ConnectionStatusHandler. It is posted
 * while connected and no reinstall prompt has been flagged. It picks a background colour from the
 * activity's overlay flag, lets the activity refresh its action bar, and then hides the title that
 * the disconnected and no-alarms runnables turn on.
 */
package app.sync;

import android.graphics.drawable.ColorDrawable;

import app.activity.base.AlarmController;

import se.dravavia.accentsmart.R;

public final class DefaultToolbarRunnable implements Runnable {
    public final ConnectionStatusHandler connectionHandler;

    public DefaultToolbarRunnable(final ConnectionStatusHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public final void run() {
        final androidx.appcompat.app.AppCompatActivity currentActivity = this.connectionHandler.activity;
        // Nothing happens when no activity is attached or the activity has no action bar.
        if (currentActivity != null) {
            final androidx.appcompat.app.ActionBar supportActionBar = currentActivity.getSupportActionBar();
            if (supportActionBar != null) {
                final AlarmController activity = this.connectionHandler.activity;
                // The action bar is looked up again here, and the colour is set only if this
                // second lookup also returns one. updateActionBar and the title change still go
                // ahead either way.
                final androidx.appcompat.app.ActionBar supportActionBar2 = activity.getSupportActionBar();
                if (supportActionBar2 != null) {
                    // The background follows the activity's overlay: app_bg while a screen holds
                    // it, theme_primary otherwise.
                    if (activity.inOverlay) {
                        supportActionBar2.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, R.color.app_bg)));
                    }
                    else {
                        supportActionBar2.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, R.color.theme_primary)));
                    }
                }
                activity.updateActionBar();
                // The title is hidden after updateActionBar, turning off the title that the
                // disconnected and no-alarms states display.
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }
}
