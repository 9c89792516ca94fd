/*
 * Switches the action bar to the disconnected look: a red active-button background and a visible
 * disconnected title. ConnectionStatusHandler.updateToolbarState posts it whenever the connection
 * is down.
 */
package app.sync;

import android.graphics.drawable.ColorDrawable;

import app.activity.base.AlarmController;

import se.dravavia.accentsmart.R;

public final class DisconnectedToolbarRunnable implements Runnable {
    public final ConnectionStatusHandler connectionHandler;

    public DisconnectedToolbarRunnable(final ConnectionStatusHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public final void run() {
        final ConnectionStatusHandler connectionHandler = this.connectionHandler;
        // The alarm module is checked again when the runnable runs, so a session without the
        // module keeps its current toolbar even while disconnected. A missing activity or action
        // bar also leaves the toolbar unchanged.
        if (connectionHandler.session.hasAlarmModule()) {
            final androidx.appcompat.app.AppCompatActivity activity = connectionHandler.activity;
            if (activity != null) {
                final androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    final AlarmController activity2 = connectionHandler.activity;
                    supportActionBar.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(activity2, R.color.button_red_color_active)));
                    supportActionBar.setDisplayShowTitleEnabled(true);
                    supportActionBar.setTitle(R.string.toolbar_title_disconnected);
                }
            }
        }
    }
}
