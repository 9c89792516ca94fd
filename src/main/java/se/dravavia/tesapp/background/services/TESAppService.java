/*
 * Runs as a foreground service that shows the login notification and, while it lives, receives
 * connectivity broadcasts through NetworkChangeReceiver. onCreate starts the foreground
 * notification and registers the receiver, and onDestroy unregisters it. onStartCommand returns
 * START_STICKY, and onBind returns null, so clients cannot bind to it.
 */
package se.dravavia.tesapp.background.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import app.di.appcomponent.AppComponentImpl;
import app.alarm2.NotificationHelper;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.background.receivers.NetworkChangeReceiver;

/**
 * The TES Application Service runs in the foreground
 * with the login notification.
 * */
public class TESAppService extends Service {

    public final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        final AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        NotificationHelper notificationHelper = appComponent.notificationHelperProvider.get();
        // startForeground and notify use the same id, so the second call replaces the foreground
        // notification instead of adding another.
        final int sessionLoginNotificationId = 1338;
        startForeground(sessionLoginNotificationId,
                notificationHelper.buildLoginNotification(notificationHelper.getStatusText()));
        // Builds the notification a second time from a freshly read status text.
        notificationHelper.notificationManager.notify(sessionLoginNotificationId,
                notificationHelper.buildLoginNotification(notificationHelper.getStatusText()));
        // Each change of connectivity is logged and reported for as long as the service runs.
        IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the receiver needs an export flag; with RECEIVER_NOT_EXPORTED it gets system
        // broadcasts and broadcasts from this app, but not broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkChangeReceiver, connectivityFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkChangeReceiver, connectivityFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * With START_STICKY the system recreates the service after killing it and may pass a null
     * intent, which this method ignores.
     */
    @Override
    public int onStartCommand(Intent intent,
                              int flags,
                              int startId) {
        // Keep this service running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }
}
