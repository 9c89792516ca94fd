/*
 * Dagger factory that builds a new RevokeTimers from the provided AlarmManager on each get() call,
 * with no caching of its own.
 */
package app.alarm3;

import android.app.AlarmManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RevokeTimersFactory implements Factory {
	public final Provider<AlarmManager> alarmManagerProvider;

	public RevokeTimersFactory(Provider<AlarmManager> alarmManagerProvider) {
		this.alarmManagerProvider = alarmManagerProvider;
	}

	@Override
	public Object get() {
		return new RevokeTimers(alarmManagerProvider.get());
	}
}
