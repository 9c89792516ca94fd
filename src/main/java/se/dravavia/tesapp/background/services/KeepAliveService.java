/*
 * Handles keep-alive and reconnect intents on the IntentService worker thread. onCreate takes the
 * PreferencesStore and SessionUserPrefs from the app component before any intent is handled. Each
 * accepted intent asks the PreferencesStore whether mobile internet is connected and calls connect
 * only when it is not. Intents that arrive without an active session are logged and dropped.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;

import app.di.appcomponent.AppComponentImpl;
import app.prefs.PreferencesStore;
import app.session.SessionUserPrefs;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;

/**
 * The Keep Alive Service is used to establish different states for connections.
 */
public class KeepAliveService extends IntentService {
    public static final int NONE = 0;

    public PreferencesStore mobileInternet;

    public SessionUserPrefs session;

    public KeepAliveService() {
        super("KeepAliveService");
    }

    /**
     * Calls connect only when isConnected returns false, so an existing connection is left alone.
     */
    public final void checkMobileInternet() {
        boolean connected = mobileInternet.isConnected();
        Timber.i("Is Mobile Internet connected: %b", connected);

        if (!connected) {
            mobileInternet.connect();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        mobileInternet = appComponent.preferencesStoreProvider.get();
        appComponent.createSyncTask();
        session = appComponent.sessionUserPrefsProvider.get();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (session.hasActiveSession()) {
            Timber.d("Got an intent to handle! Action: %s", intent.getAction());

            // The switch is on a String, so a null action throws a NullPointerException here.
            switch (intent.getAction()) {
                // send_keep_alive and send_reconnect both run the same connectivity check.
                case "send_keep_alive":
                    checkMobileInternet();
                    break;

                case "send_reconnect":
                    checkMobileInternet();
                    break;

                // Unknown actions are logged at wtf level, and nothing else happens.
                default:
                    Timber.wtf("Unknown intent %s", intent.getAction());
            }
        } else {
            Timber.v("We have no active session not handling intent.");
        }
    }
}
