// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which is not served and
// needs Google's services. Only what the other Firebase stand-ins use: the default app and its context.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app. The real one is set up by a content provider at start; here the
 * application of the running process is the app's context.
 */
public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(currentApplication());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
    }
}
