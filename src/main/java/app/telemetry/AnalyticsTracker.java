/*
 * Wraps one Google Analytics tracker for the application context and sends hits through it. The
 * constructor creates the tracker, enables exception reporting, advertising-id collection and
 * automatic activity screen tracking, and sends an initial screen view. sendEvent and
 * setScreenName then reuse that same tracker for event and screen-view hits.
 */
package app.telemetry;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

    public AnalyticsTracker(Context appContext) {
        analytics = GoogleAnalytics.getInstance(appContext);
        Tracker newTracker;
        // Locks the shared GoogleAnalytics instance so tracker creation does not interleave with
        // other code synchronizing on it.
        synchronized (analytics) {
            newTracker = analytics.newTracker("UA-00000000-0");
        }
        tracker = newTracker;
        // Report uncaught exceptions
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        // Allow auto activity tracking (screen views)
        tracker.enableAutoActivityTracking(true);
        // Send custom dimension 1
        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        screenViewBuilder.setCustomDimension(1, null);
        tracker.send(screenViewBuilder.build());
    }

    public final GoogleAnalytics analytics;
    public final Tracker tracker;

    @SuppressWarnings("unused")
    public void sendEvent(String category, String action, String label) {
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
        // Raw parameter keys set category, action and label on this one hit only, leaving the
        // tracker's own fields untouched.
        eventBuilder.set("&ec", category);
        eventBuilder.set("&ea", action);
        eventBuilder.set("&el", label);
        tracker.send(eventBuilder.build());
    }

    public void setScreenName(String screenName) {
        timber.log.Timber.i("Setting screen name: %s", new Object[]{screenName});
        // Setting the screen name on the tracker rather than the hit makes it apply to this and
        // every later hit until it is changed.
        tracker.set("&cd", screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
