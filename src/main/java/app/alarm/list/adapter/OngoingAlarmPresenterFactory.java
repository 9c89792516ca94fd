/*
 * Builds AlarmListPresenter instances for Dagger. The constructor stores ten Providers, one for
 * each presenter dependency. Each call to get() asks every provider for its value and passes the
 * results to the AlarmListPresenter constructor. Nothing is cached here, so each get() constructs
 * a new presenter; whether its dependencies are shared depends on what the providers return.
 */
package app.alarm.list.adapter;

import app.alarm.AlarmController;
import app.alarm2.AlarmSoundController;
import app.AppContext;
import app.alarm.FeatureSettings;
import app.alarm2.AlarmPlayer;
import app.alarm3.RevokeTimers;
import app.alarm.ErrorReporter;
import app.navigation.SettingsView;
import app.prefs.PreferencesStore;
import app.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OngoingAlarmPresenterFactory implements Factory {
  public final Provider<PreferencesStore> preferencesStoreProvider;

  public final Provider<FeatureSettings> featureSettingsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<AlarmController> alarmControllerProvider;

  public final Provider<AlarmSoundController> alarmSoundControllerProvider;

  public final Provider<AppContext> appContextProvider;

  public final Provider<RevokeTimers> revokeTimersProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<AlarmPlayer> alarmPlayerProvider;

  public final Provider<SettingsView> settingsViewProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public OngoingAlarmPresenterFactory(Provider<PreferencesStore> preferencesStoreProvider,
      Provider<FeatureSettings> featureSettingsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AlarmController> alarmControllerProvider, Provider<AlarmSoundController> alarmSoundControllerProvider,
      Provider<AppContext> appContextProvider, Provider<RevokeTimers> revokeTimersProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<AlarmPlayer> alarmPlayerProvider,
      Provider<SettingsView> settingsViewProvider) {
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

  @Override
  public AlarmListPresenter get() {
    return new AlarmListPresenter(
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
