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

/**
 * Each get() builds a new AlarmNotifier, which registers phone listeners and adds a SIP listener
 * again. Dependencies are taken from their providers at that moment, not when the factory is
 * created.
 */
public final class AlarmNotifierFactory implements e.a.b_2 {
	public final g.a.a<DataManager> dataManagerProvider;
	public final g.a.a<RealmDataWriter> realmProvider;
	public final g.a.a<RevokeTimers> revokeTimersProvider;
	public final g.a.a<AlarmPlayer> soundPlayerProvider;
	public final g.a.a<Context> contextProvider;
	public final g.a.a<ModuleAccessChecker> launcherProvider;
	public final g.a.a<ActivityTracker> trackerProvider;
	public final g.a.a<SessionUserPrefs> sessionManagerProvider;
	public final g.a.a<NotificationHelper> notificationBuilderProvider;
	public final g.a.a<DeviceScreenChecker> screenCheckerProvider;

	public AlarmNotifierFactory(
			g.a.a<DataManager> dataManagerProvider,
			g.a.a<RealmDataWriter> realmProvider,
			g.a.a<RevokeTimers> revokeTimersProvider,
			g.a.a<AlarmPlayer> soundPlayerProvider,
			g.a.a<Context> contextProvider,
			g.a.a<ModuleAccessChecker> launcherProvider,
			g.a.a<ActivityTracker> trackerProvider,
			g.a.a<SessionUserPrefs> sessionManagerProvider,
			g.a.a<NotificationHelper> notificationBuilderProvider,
			g.a.a<DeviceScreenChecker> screenCheckerProvider) {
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

	@Override
	public Object get() {
		// Argument order must match the AlarmNotifier constructor; all ten types differ, so a swap
		// fails to compile.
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
