// Stand-in for Google Analytics v4's Tracker (com.google.android.gms:play-services-analytics). The
// served package sends its hits to Google's collection servers; here each hit goes to the Android log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends hits for one tracking id; values set on the tracker go with every later hit.
 */
public class Tracker {

    private static final String TAG = "GAv4";

    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();
    private Thread.UncaughtExceptionHandler exceptionReporter;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    /**
     * Sends a hit: the tracker's values, overridden by the hit's own.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<>();
        synchronized (params) {
            sent.putAll(params);
        }
        sent.putAll(hit);
        Log.v(TAG, "Hit: " + sent);
    }

    /**
     * Reports uncaught exceptions as exception hits, then hands them to the previous handler.
     */
    public synchronized void enableExceptionReporting(boolean enabled) {
        if (enabled && exceptionReporter == null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            exceptionReporter = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    Map<String, String> hit = new HashMap<>();
                    hit.put("&t", "exception");
                    hit.put("&exd", throwable.getClass().getSimpleName() + " (@" + thread.getName() + ")");
                    hit.put("&exf", "1");
                    send(hit);
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
            Log.i(TAG, "Uncaught exceptions will be reported to Google Analytics");
        }
    }

    /**
     * Hits carry no advertising id here: the device has no advertising id service.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /**
     * Sends a screen view for each activity the app starts.
     */
    public void enableAutoActivityTracking(boolean enabled) {
        analytics.setActivityTracking(this, enabled);
    }

    void sendScreenView(String screenName) {
        Map<String, String> hit = new HitBuilders.ScreenViewBuilder().build();
        hit.put("&cd", screenName);
        send(hit);
    }
}
