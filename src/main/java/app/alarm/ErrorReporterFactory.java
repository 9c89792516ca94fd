/*
 * Dagger factory that builds a new ErrorReporter on every get() call from four stored providers.
 * The providers are resolved when get() is called, not when the factory is constructed.
 */
package app.alarm;

import app.AppContext;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

public final class ErrorReporterFactory implements Factory<ErrorReporter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public final Provider<SessionUserPrefs> sessionUserPrefsProvider;

  public final Provider<AppContext> appContextProvider;

  public ErrorReporterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider,
      Provider<SessionUserPrefs> sessionUserPrefsProvider,
      Provider<AppContext> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.alarmAndPresenceActionsProvider = alarmAndPresenceActionsProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Each call fetches all four dependencies again and passes them in constructor order: data
   * manager, actions, session preferences, app context.
   */
  @Override
  public ErrorReporter get() {
    return new ErrorReporter(
        dataManagerProvider.get(),
        alarmAndPresenceActionsProvider.get(),
        sessionUserPrefsProvider.get(),
        appContextProvider.get());
  }
}
