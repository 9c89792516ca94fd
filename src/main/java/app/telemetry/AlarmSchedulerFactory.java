/*
 * Dependency-injection factory whose get() builds a new AppContext on each call from the current
 * values of three providers.
 */
package app.telemetry;

import android.app.AlarmManager;
import android.content.Context;

import app.AppContext;
import app.session.SessionUserPrefs;

public final class AlarmSchedulerFactory implements dagger.internal.Factory {
  
  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<AlarmManager> alarmManagerProvider;
  public final javax.inject.Provider<SessionUserPrefs> schedulerProvider;
  
  public AlarmSchedulerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AlarmManager> alarmManagerProvider, javax.inject.Provider<SessionUserPrefs> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }
  
  /**
   * Pulls each provider once per call, in constructor order; the SessionUserPrefs passed last
   * comes from schedulerProvider.
   */
  @Override public Object get() {
    return new AppContext(contextProvider.get(), alarmManagerProvider.get(), schedulerProvider.get());
  }
}
