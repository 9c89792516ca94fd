package app.telemetry;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.gtm.zzbx;

import d.e.a.c.b.c0;
import d.e.a.c.b.n_2;

/**
 * Construction does all setup: tracker creation, crash reporting, automatic screen views and one
 * initial screen-view hit.
 */
public class AnalyticsTracker {

    public AnalyticsTracker(Context appContext) {
        analytics = zzbx.zzg(appContext).zzc();
        d.e.a.c.b.j_2 newTracker;
        synchronized (analytics) {
            newTracker = new d.e.a.c.b.j_2(analytics.d, "UA-00000000-0", null);
            newTracker.zzW();
        }
        tracker = newTracker;
        // Report uncaught exceptions
        synchronized (tracker) {
            // The crash handler is installed only once per tracker, and the previous default
            // handler is passed to it.
            if (tracker.f == null) {
                Context trackerContext = tracker.zzo();
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                d.e.a.c.b.b_2 crashHandler = new d.e.a.c.b.b_2(tracker, previousHandler, trackerContext);
                tracker.f = crashHandler;
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                tracker.zzN("Uncaught exceptions will be reported to Google Analytics");
            }
        }
        tracker.a_4 = true;
        // Allow auto activity tracking (screen views)
        c0 autoActivityTracker = tracker.e;
        autoActivityTracker.a = true;
        d.e.a.c.b.c_2 trackingAnalytics = autoActivityTracker.zzp();
        c0 activityListener = autoActivityTracker.f.e;
        trackingAnalytics.h.add(activityListener);
        Context analyticsContext = trackingAnalytics.d.zza();
        // Lifecycle callbacks need an Application context; the i flag prevents registering them
        // twice.
        if (analyticsContext instanceof Application) {
            Application application = (Application) analyticsContext;
            if (!trackingAnalytics.i) {
                application.registerActivityLifecycleCallbacks(new n_2(trackingAnalytics));
                trackingAnalytics.i = true;
            }
        }
        // Send custom dimension 1
        d.e.a.c.b.f_2<d.e.a.c.b.g_2> screenViewBuilder = new d.e.a.c.b.g_2();
        screenViewBuilder.b(c.g.b.b_2.S("&cd", 1), null);
        tracker.l(screenViewBuilder.a());
    }

    public final d.e.a.c.b.c_2 analytics;
    public final d.e.a.c.b.j_2 tracker;

    @SuppressWarnings("unused")
    public void sendEvent(String category, String action, String label) {
        d.e.a.c.b.f_2<d.e.a.c.b.d_2> eventBuilder = new d.e.a.c.b.d_2();
        eventBuilder.b("&ec", category);
        eventBuilder.b("&ea", action);
        eventBuilder.b("&el", label);
        tracker.l(eventBuilder.a());
    }

    /**
     * The name is stored under &cd before the screen view is built and sent.
     */
    public void setScreenName(String screenName) {
        timber.log.Timber.i("Setting screen name: %s", new Object[]{screenName});
        tracker.u("&cd", screenName);
        tracker.l(new d.e.a.c.b.g_2().a());
    }
}
