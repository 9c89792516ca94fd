// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics). The served
// package sends its hits to Google's collection servers; here hits go to the Android log.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics instance: makes trackers and follows the activities for the trackers that
 * track them automatically.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Tracker> activityTrackers = new ArrayList<>();
    private boolean callbacksRegistered;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /**
     * Adds or removes a tracker that sends a screen view for each activity started.
     */
    synchronized void setActivityTracking(Tracker tracker, boolean enabled) {
        activityTrackers.remove(tracker);
        if (enabled) {
            activityTrackers.add(tracker);
        }
        if (enabled && !callbacksRegistered && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityCallbacks());
            callbacksRegistered = true;
        }
    }

    private final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            List<Tracker> trackers;
            synchronized (GoogleAnalytics.this) {
                trackers = new ArrayList<>(activityTrackers);
            }
            for (Tracker tracker : trackers) {
                tracker.sendScreenView(activity.getClass().getCanonicalName());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
