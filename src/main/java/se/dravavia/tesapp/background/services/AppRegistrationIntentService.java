/*
 * Registers the device's Firebase token with the server. onCreate loads the session prefs and
 * server handler from the application component. Each handled intent then reads the current token,
 * stores it as FCM_TOKEN, passes it to the server handler and broadcasts the REGISTERING
 * connection state. A null token means nothing is stored or sent.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import app.di.appcomponent.AppComponentImpl;
import app.mmp.MmpEvent;
import app.session.SessionUserPrefs;
import app.util.AppUtils;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.ServerHandler;

public class AppRegistrationIntentService extends IntentService {

    public SessionUserPrefs userSession;
    public ServerHandler serverHandler;

    public AppRegistrationIntentService() {
        super("AppRegistrationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        userSession = appComponent.sessionUserPrefsProvider.get();
        ApplicationSettings applicationSettings = appComponent.applicationSettingsProvider.get();
        serverHandler = appComponent.serverComponent.getServerHandler();
    }

    @Override
    public void onHandleIntent(Intent intent) {

        try {
            // The stored token; a new one is requested when none is stored or it is outdated
            String token = FirebaseInstanceId.getInstance().getToken();

            if(token != null){

                Timber.d("GOT token");

                // The token is stored before it is sent, so the session prefs hold it even if
                // setFcmToken throws.
                userSession.edit("FCM_TOKEN", token);

                Timber.d("Send Registration");

                serverHandler.setFcmToken(token);

                AppUtils.sendConnectionStates(getApplicationContext(), MmpEvent.REGISTERING);
            }
        } catch (Exception e) {
            Timber.w(e, "Get token failed");
        }
    }
}
