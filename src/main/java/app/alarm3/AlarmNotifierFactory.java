/*
 * Dagger factory that holds one Provider for each of the ten AlarmNotifier constructor arguments.
 * On every get() it asks each provider for a value and builds a fresh AlarmNotifier, with no
 * caching of its own. The AlarmNotifier constructor registers a phone-state listener and adds a
 * SIP call listener, so each get() produces another instance with its own set of registrations.
 */
package app.alarm3;

import android.content.Context;

import app.alarm.ModuleAccessChecker;
import app.alarm2.ActivityTracker;
import app.alarm2.AlarmPlayer;
import app.alarm2.NotificationHelper;
import app.session.SessionUserPrefs;
import app.sync.DeviceScreenChecker;
import app.sync.RealmDataWriter;

import se.dravavia.tesapp.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmNotifierFactory implements Factory {
	public final Provider<DataManager> dataManagerProvider;
	public final Provider<RealmDataWriter> realmProvider;
	public final Provider<RevokeTimers> revokeTimersProvider;
	public final Provider<AlarmPlayer> soundPlayerProvider;
	public final Provider<Context> contextProvider;
	public final Provider<ModuleAccessChecker> launcherProvider;
	public final Provider<ActivityTracker> trackerProvider;
	public final Provider<SessionUserPrefs> sessionManagerProvider;
	public final Provider<NotificationHelper> notificationBuilderProvider;
	public final Provider<DeviceScreenChecker> screenCheckerProvider;

	/**
	 * Only stores the providers; no provider is called until get().
	 */
	public AlarmNotifierFactory(
			Provider<DataManager> dataManagerProvider,
			Provider<RealmDataWriter> realmProvider,
			Provider<RevokeTimers> revokeTimersProvider,
			Provider<AlarmPlayer> soundPlayerProvider,
			Provider<Context> contextProvider,
			Provider<ModuleAccessChecker> launcherProvider,
			Provider<ActivityTracker> trackerProvider,
			Provider<SessionUserPrefs> sessionManagerProvider,
			Provider<NotificationHelper> notificationBuilderProvider,
			Provider<DeviceScreenChecker> screenCheckerProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.realmProvider = realmProvider;
		this.revokeTimersProvider = revokeTimersProvider;
		this.soundPlayerProvider = soundPlayerProvider;
		this.contextProvider = contextProvider;
		this.launcherProvider = launcherProvider;
		this.trackerProvider = trackerProvider;
		this.sessionManagerProvider = sessionManagerProvider;
		this.notificationBuilderProvider = notificationBuilderProvider;
		this.screenCheckerProvider = screenCheckerProvider;
	}

	/**
	 * Arguments are read in the exact order of the AlarmNotifier constructor parameters, so a
	 * change to that constructor's parameter list must be mirrored here, including the
	 * RevokeTimers instance whose request-code counter the notifier shares.
	 */
	@Override
	public Object get() {
		return new AlarmNotifier(
				dataManagerProvider.get(),
				realmProvider.get(),
				revokeTimersProvider.get(),
				soundPlayerProvider.get(),
				contextProvider.get(),
				launcherProvider.get(),
				trackerProvider.get(),
				sessionManagerProvider.get(),
				notificationBuilderProvider.get(),
				screenCheckerProvider.get()
		);
	}
}
