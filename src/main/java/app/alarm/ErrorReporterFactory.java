package app.alarm;

import app.client.core.AppContext;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import e.a.b_2;
import g.a.a;
import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new ErrorReporter on each get(). The providers are read only then.
 */
public final class ErrorReporterFactory implements b_2<ErrorReporter> {
  public final a<DataManager> dataManagerProvider;

  public final a<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public final a<SessionUserPrefs> sessionUserPrefsProvider;

  public final a<AppContext> appContextProvider;

  public ErrorReporterFactory(
      a<DataManager> dataManagerProvider,
      a<AlarmAndPresenceActions> alarmAndPresenceActionsProvider,
      a<SessionUserPrefs> sessionUserPrefsProvider,
      a<AppContext> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.alarmAndPresenceActionsProvider = alarmAndPresenceActionsProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ErrorReporter get() {
    // The arguments are passed in the ErrorReporter constructor's order.
    return new ErrorReporter(
        dataManagerProvider.get(),
        alarmAndPresenceActionsProvider.get(),
        sessionUserPrefsProvider.get(),
        appContextProvider.get());
  }
}
