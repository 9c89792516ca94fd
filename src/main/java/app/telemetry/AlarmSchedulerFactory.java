package app.telemetry;

import android.app.AlarmManager;
import android.content.Context;

import app.session.SessionUserPrefs;

/**
 * Each get() call builds a new AppContext, resolving all three providers at that moment.
 */
public final class AlarmSchedulerFactory implements e.a.b_2 {
  
  public final g.a.a<Context> contextProvider;
  public final g.a.a<AlarmManager> alarmManagerProvider;
  public final g.a.a<SessionUserPrefs> schedulerProvider;
  
  public AlarmSchedulerFactory(g.a.a<Context> contextProvider, g.a.a<AlarmManager> alarmManagerProvider, g.a.a<SessionUserPrefs> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }
  
  @Override public Object get() {
    return new AppContext(contextProvider.get(), alarmManagerProvider.get(), schedulerProvider.get());
  }
}
