/*
 * Reacts to clock and time zone changes made while automatic time is off. In that case it
 * re-evaluates ongoing visits by queuing OngoingVisitsUpdater on the data manager's thread.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.visits.OngoingVisitsUpdater;
import app.di.appcomponent.AppComponentImpl;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;

/**
 * Class used to receive time and date change events.
 * e.g. manually change the time in settings.
 */
public class TimeChangedReceiver extends BroadcastReceiver {
    /**
     * Fallback for Settings.Global.AUTO_TIME when the setting is missing; 0 counts as automatic
     * time off, so the update runs.
     */
    public static final int defaultAutoTime = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // The constant comes first in equals, so a null action is handled and simply ignored, like
        // any other action.
        if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            ContentResolver contentResolver = context.getContentResolver();
            final int autoTime = Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, defaultAutoTime);

            // Only a value other than 1 triggers the update. For example, a missing setting yields
            // 0 through the default, and visits are updated.
            if (autoTime != 1) {
                Timber.w("Time change detected with action %s and auto time is off", action);
                DataManager dataManager = ((AppComponentImpl) TESApp.appComponent).getDataManager();
                dataManager.runOnDataManagerThread(new OngoingVisitsUpdater(dataManager));
            }
        }
    }
}
