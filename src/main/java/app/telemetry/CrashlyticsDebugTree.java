/*
 * Timber tree that copies every message, whatever its priority or tag, into the Crashlytics log
 * and records any attached throwable as a non-fatal exception.
 */
package app.telemetry;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsDebugTree extends timber.log.Timber.Tree {

	@Override
	public void log(int priority, String tag, String message, Throwable t) {
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
		crashlytics.log(message);

		if (t != null) {
			crashlytics.recordException(t);
		}
	}
}
