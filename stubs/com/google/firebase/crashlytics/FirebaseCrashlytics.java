// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not served and
// reports to Google's servers. Keys, log lines and recorded exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Crash reporting: custom keys kept for the next report, log lines and non-fatal exceptions.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        com.google.firebase.FirebaseApp.getInstance();
        synchronized (FirebaseCrashlytics.class) {
            if (instance == null) {
                instance = new FirebaseCrashlytics();
            }
            return instance;
        }
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * A non-fatal report: the exception with the custom keys set so far.
     */
    public void recordException(Throwable throwable) {
        String keys;
        synchronized (customKeys) {
            keys = customKeys.toString();
        }
        Log.e(TAG, "Non-fatal exception, keys " + keys, throwable);
    }
}
