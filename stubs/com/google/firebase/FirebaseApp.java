// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which is not served and
// needs Google's services. Only what the other Firebase stand-ins use: the default app and its context,
// and the first push token that the real one makes at the first start of an install.
package com.google.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The default Firebase app. The real one is set up by a content provider at start; here the
 * application of the running process is the app's context.
 */
public class FirebaseApp {

    private static volatile FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The first call in a process (an application) sets Firebase up, as the real content provider does at process start: on the
     * first start of an install it makes the push token and tells the app's
     * FirebaseInstanceIdService (action com.google.firebase.INSTANCE_ID_EVENT). The application is
     * asked for before the lock is taken, as a thread may wait for it while the next one starts.
     */
    public static FirebaseApp getInstance() {
        // An application is set up on its main thread; a thread left from an earlier one keeps the
        // app it has
        FirebaseApp current = instance;
        if (current != null && Looper.myLooper() != Looper.getMainLooper()) {
            return current;
        }
        Context application = currentApplication();
        synchronized (FirebaseApp.class) {
            return getInstance(application);
        }
    }

    private static FirebaseApp getInstance(Context application) {
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
            if (FirebaseInstanceId.getInstance().makeToken()) {
                Context context = instance.applicationContext;
                Intent event = new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT).setPackage(context.getPackageName());
                for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
                    context.startService(new Intent(event).setClassName(context, service.serviceInfo.name));
                }
            }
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
            // Between two applications of one process (tests) there is none: the last one's stays
            FirebaseApp last = instance;
            if (last != null) {
                return last.applicationContext;
            }
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
    }
}
