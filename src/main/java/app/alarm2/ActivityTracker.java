/*
 * Keeps the activity last reported by the application's lifecycle callbacks in currentActivity,
 * and registers itself with the application when it is constructed. Create, start, resume and
 * pause make their activity current, while stop and destroy clear the field only for that same
 * activity.
 */
package app.alarm2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import se.dravavia.tesapp.TESApp;

/**
 * This ActivityTracker is registered in TESApp.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public TESApp app;
    public Activity currentActivity;

    public ActivityTracker(TESApp app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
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
        // The identity check keeps a newer activity in place. When A opens B, B is created,
        // started and resumed before A stops, so A's stop leaves B as current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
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
