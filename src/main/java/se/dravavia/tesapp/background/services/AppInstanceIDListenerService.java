/*
 * Starts AppRegistrationIntentService when the Firebase token is refreshed, so the new token is
 * stored and sent to the server.
 */
package se.dravavia.tesapp.background.services;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class AppInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        Timber.d("Token Refresh");

        Intent intent = new Intent(this, AppRegistrationIntentService.class);
        startService(intent);
    }
}
