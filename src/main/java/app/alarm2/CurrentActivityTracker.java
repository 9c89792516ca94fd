/*
 * Tracks the most recently reported activity through lifecycle callbacks registered on
 * construction, and launches intents from it. Create, start, resume and pause make their activity
 * current; only the destroy of that same activity clears it, since stop leaves the field alone.
 */
package app.alarm2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import se.dravavia.tesapp.TESApp;

/**
 * Keep track of current activity
 */
public class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
    public TESApp app;
    public Activity currentActivity;

    public CurrentActivityTracker(TESApp app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public void launchIntent(Intent intent, boolean finish) {
        // With no activity, the intent starts from the application context, which Android allows
        // only with FLAG_ACTIVITY_NEW_TASK; finish has no effect in that case.
        if (currentActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else {
            currentActivity.startActivity(intent);
            // finish runs after startActivity, so the current activity is replaced rather than
            // left below the new one.
            if (finish) {
                currentActivity.finish();
            }
        }
    }


    /*
     * Application.ActivityLifecycleCallbacks overrides
     */

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Not used, at the moment
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
