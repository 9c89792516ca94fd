/*
 * Tears down the user session across device restarts. A shutdown broadcast destroys the session
 * and sets the shutdown-intent flag. On boot completed, the session is destroyed again only when
 * isShutdown() is false, and the flag is then cleared. Any other action is ignored.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.appcomponent.AppComponentImpl;
import app.session.SessionManager;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;

public class BootReceiver extends BroadcastReceiver {

    public SessionManager startupHandler;

    public ApplicationSettings applicationSettings;

    @Override
    public void onReceive(Context context, Intent intent) {

        Timber.wtf("BootReceiver onReceive");

        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        startupHandler = appComponent.createSyncTask();
        applicationSettings = appComponent.applicationSettingsProvider.get();

        if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
            startupHandler.destroySession();
            applicationSettings.setShutdownIntentReceived(true);
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // This covers a boot with no recorded shutdown, where the session from before the
            // restart was not destroyed yet.
            if (!applicationSettings.isShutdown()) {
                startupHandler.destroySession();
            }
            // Reset on every boot, so the next boot is judged only by the next shutdown broadcast.
            applicationSettings.setShutdownIntentReceived(false);
        }
    }
}
