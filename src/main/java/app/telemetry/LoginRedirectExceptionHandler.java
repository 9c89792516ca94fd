/*
 * Process-wide crash handler that restarts the app at LoginActivity instead of leaving it crashed.
 * Lifecycle callbacks registered in the constructor keep currentActivity pointing at the resumed
 * activity. On an uncaught exception the handler launches LoginActivity in a new task, marked with
 * an intent_restarted extra, from that activity or from the application, then kills the process.
 * The default handler present at construction is kept as the fallback, so this object must be
 * created before it is installed as the default.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.LoginActivity;

public class LoginRedirectExceptionHandler implements Thread.UncaughtExceptionHandler {

	public final Thread.UncaughtExceptionHandler defaultHandler;
	public TESApp app;
	public volatile boolean handlingException;
	/**
	 * Set on resume and cleared on pause, so it is non-null only while an activity is in the
	 * foreground.
	 */
	public Activity currentActivity;

	public LoginRedirectExceptionHandler(TESApp app) {
		this.app = app;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				currentActivity = activity;
			}

			@Override
			public void onActivityPaused(Activity activity) {
				currentActivity = null;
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
		});
	}

	@SuppressLint("LogNotTimber")
	@Override
	public synchronized void uncaughtException(Thread thread, Throwable throwable) {
		try {
			Log.e("ExceptionHandler", "Uncaught exception", throwable);
			// A later exception while this flag is set is logged and returns without redirecting,
			// since the first call is already ending the process.
			if (handlingException) { return; }

			handlingException = true;

			if (currentActivity != null) {
				// Skips the redirect when the foreground activity was itself opened by a restart,
				// so a crash there does not loop back to login; the process is still killed below.
				if (!currentActivity.getIntent().hasExtra("intent_restarted")) {
					Intent intent = new Intent(currentActivity, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("intent_restarted", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					currentActivity.startActivity(intent);
					currentActivity.finish();
				}
			} else if (app != null) {
				Intent intent = new Intent(app, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("intent_restarted", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				app.startActivity(intent);
			} else {
				defaultHandler.uncaughtException(thread, throwable);
				return;
			}
		} catch (Throwable t) {
			FirebaseCrashlytics.getInstance().recordException(t);
			defaultHandler.uncaughtException(thread, throwable);
			return;
		}

		// Ends the process right after the redirect so no crashed state survives; System.exit runs
		// only if killProcess returns.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
