package app.alarm3;

import android.app.AlarmManager;

/**
 * Each get() returns a fresh RevokeTimers with an empty map; timers recorded in one cannot be
 * cancelled through another.
 */
public final class RevokeTimersFactory implements e.a.b_2 {
	public final g.a.a<AlarmManager> alarmManagerProvider;

	public RevokeTimersFactory(g.a.a<AlarmManager> alarmManagerProvider) {
		this.alarmManagerProvider = alarmManagerProvider;
	}

	@Override
	public Object get() {
		return new RevokeTimers(alarmManagerProvider.get());
	}
}
