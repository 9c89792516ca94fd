package app.alarm.list.adapter;

import app.alarm.AlarmController;
import app.AlarmSoundController;
import app.AppContext;
import app.alarm.FeatureSettings;
import app.alarm2.AlarmPlayer;
import app.alarm3.RevokeTimers;
import app.alarm.ErrorReporter;
import app.navigation.SettingsView;
import app.preferences.PreferencesStore;
import app.session.SessionManager;

/**
 * Builds an AlarmPresenter from ten injected fields. It keeps no other state, and every field is
 * final and set once in the constructor.
 */
public final class OngoingAlarmPresenterFactory implements e.a.b_2 {
  public final g.a.a<PreferencesStore> preferencesStoreProvider;

  public final g.a.a<FeatureSettings> featureSettingsProvider;

  public final g.a.a<SessionManager> sessionManagerProvider;

  public final g.a.a<AlarmController> alarmControllerProvider;

  public final g.a.a<AlarmSoundController> alarmSoundControllerProvider;

  public final g.a.a<AppContext> appContextProvider;

  public final g.a.a<RevokeTimers> revokeTimersProvider;

  public final g.a.a<ErrorReporter> errorReporterProvider;

  public final g.a.a<AlarmPlayer> alarmPlayerProvider;

  public final g.a.a<SettingsView> settingsViewProvider;

  public OngoingAlarmPresenterFactory(g.a.a<PreferencesStore> preferencesStoreProvider,
      g.a.a<FeatureSettings> featureSettingsProvider, g.a.a<SessionManager> sessionManagerProvider,
      g.a.a<AlarmController> alarmControllerProvider, g.a.a<AlarmSoundController> alarmSoundControllerProvider,
      g.a.a<AppContext> appContextProvider, g.a.a<RevokeTimers> revokeTimersProvider,
      g.a.a<ErrorReporter> errorReporterProvider, g.a.a<AlarmPlayer> alarmPlayerProvider,
      g.a.a<SettingsView> settingsViewProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.featureSettingsProvider = featureSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.alarmControllerProvider = alarmControllerProvider;
    this.alarmSoundControllerProvider = alarmSoundControllerProvider;
    this.appContextProvider = appContextProvider;
    this.revokeTimersProvider = revokeTimersProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.alarmPlayerProvider = alarmPlayerProvider;
    this.settingsViewProvider = settingsViewProvider;
  }

  /**
   * Creates a new AlarmPresenter on every call rather than reusing one, and asks each field's
   * get() again each time.
   */
  @Override
  public AlarmPresenter get() {
    // Argument order must match the AlarmPresenter constructor.
    return new AlarmPresenter(
        preferencesStoreProvider.get(), 
        featureSettingsProvider.get(), 
        sessionManagerProvider.get(), 
        alarmControllerProvider.get(), 
        alarmSoundControllerProvider.get(), 
        appContextProvider.get(), 
        revokeTimersProvider.get(), 
        errorReporterProvider.get(), 
        alarmPlayerProvider.get(), 
        settingsViewProvider.get()
        );
  }
}
