// Stand-in for Firebase's FirebaseMessaging (com.google.firebase:firebase-messaging), not served here.
// send() hands an upstream message to Google Play services as the library does, by an ordered broadcast.
package com.google.firebase.messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

/**
 * Upstream messaging of the default app.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public void send(RemoteMessage message) {
        if (TextUtils.isEmpty(message.bundle.getString("google.to"))) {
            throw new IllegalArgumentException("Missing 'to'");
        }
        Intent intent = new Intent("com.google.android.gcm.intent.SEND");
        Intent appIdentity = new Intent();
        appIdentity.setPackage("com.google.example.invalidpackage");
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, appIdentity, PendingIntent.FLAG_IMMUTABLE));
        intent.setPackage("com.google.android.gms");
        intent.putExtras(message.bundle);
        context.sendOrderedBroadcast(intent, "com.google.android.gtalkservice.permission.GTALK_SERVICE");
    }
}
