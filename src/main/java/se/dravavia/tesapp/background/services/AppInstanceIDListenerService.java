package se.dravavia.tesapp.background.services;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

import p.a.a;

public class AppInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        a.d_4.a("Token Refresh");

        Intent intent = new Intent(this, AppRegistrationIntentService.class);
        startService(intent);
    }
}
