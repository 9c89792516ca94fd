// Stand-in for Firebase instance id (com.google.firebase:firebase-iid), which is not served and gets
// its token from Google's servers. The token is made on this device and kept in its preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * The app instance's id and its push token.
 */
public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "|T|";

    private static FirebaseInstanceId instance;

    private final Context context;

    private final SharedPreferences store;

    private FirebaseInstanceId(Context context) {
        this.context = context;
        store = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        synchronized (FirebaseInstanceId.class) {
            if (instance == null || instance.context != context) {
                instance = new FirebaseInstanceId(context);
            }
            return instance;
        }
    }

    /**
     * The stored token; the first call makes one and stores it.
     */
    public synchronized String getToken() {
        makeToken();
        return store.getString(KEY_TOKEN, null);
    }

    /**
     * Makes and stores a token if there is none yet.
     *
     * @return whether a new token was made
     */
    public synchronized boolean makeToken() {
        if (store.getString(KEY_TOKEN, null) != null) {
            return false;
        }
        store.edit().putString(KEY_TOKEN, UUID.randomUUID().toString()).commit();
        return true;
    }
}
