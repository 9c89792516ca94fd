/*
 * Performs an alarm revoke on the IntentService worker thread. It fetches the data manager, revoke
 * timers, alarm player and session prefs into public fields, reads the alarm number and queues an
 * AlarmRevokeTask, built with this service, on the data manager thread. It then releases the wake
 * lock that AlarmRevokeReceiver took.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.background.tasks.AlarmRevokeTask;
import app.di.appcomponent.AppComponentImpl;
import app.alarm2.AlarmPlayer;
import app.alarm3.RevokeTimers;
import app.session.SessionUserPrefs;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;

public class AlarmRevokeService extends IntentService {

    /**
     * These fields are filled in onHandleIntent before AlarmRevokeTask receives this service.
     */
    public RevokeTimers revokeStore;
    public AlarmPlayer revokeNotifier;
    public SessionUserPrefs userSession;
    public DataManager dataManager;

    public AlarmRevokeService() {
        super("AlarmRevokeService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        dataManager = appComponent.dataManagerProvider.get();
        revokeStore = appComponent.revokeTimersProvider.get();
        revokeNotifier = appComponent.alarmPlayerProvider.get();
        userSession = appComponent.sessionUserPrefsProvider.get();

        // The intent must carry extras; a null alarm number is passed to the task as is.
        Bundle extras = intent.getExtras();
        String alarmNumber = extras.getString("AlarmNumber");

        Timber.d("Handle alarm revoke intent for alarm = %s", alarmNumber);
        // The task is only queued here. The next line releases the wake lock without waiting for
        // the task to run.
        dataManager.runOnDataManagerThread(new AlarmRevokeTask(this, alarmNumber));
        androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
