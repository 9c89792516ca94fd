/*
 * Shows a reminder when alarms still lack a presence. On each broadcast it loads the data manager,
 * alarm player and session prefs from the application component into public fields. The reminder
 * message is shown only when a session exists, the data manager is usable and at least one alarm
 * has no presence; otherwise nothing happens.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.appcomponent.AppComponentImpl;
import app.alarm2.AlarmPlayer;
import app.session.SessionUserPrefs;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;

public class AlarmReminderReceiver extends BroadcastReceiver {

    public AlarmPlayer reminderNotifier;
    public SessionUserPrefs userSession;
    public DataManager dataManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        dataManager = appComponent.dataManagerProvider.get();
        reminderNotifier = appComponent.alarmPlayerProvider.get();
        userSession = appComponent.sessionUserPrefsProvider.get();

        // The session and usability checks come first, so the alarm count is only queried on a
        // usable data manager.
        if(userSession.hasSession() && dataManager.isUsable()) {
            if (dataManager.getAlarmsWithoutPresenceCount() > 0) {
                reminderNotifier.showMessage(R.string.alarm_reminder);
            }
        }
    }
}
