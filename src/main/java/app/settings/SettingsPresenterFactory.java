/*
 * Dagger factory that builds a fresh SettingsPresenter on every get() call. It asks each of its
 * seven providers for a value at that moment and passes them in constructor order. It holds no
 * instance itself, so whether dependencies are shared depends on how each provider is scoped.
 */
package app.settings;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  public final Provider<ApplicationSettings> settingsProvider;

  public final Provider<SettingsView> rfidReaderProvider;

  public final Provider<SessionUserPrefs> userSessionProvider;

  public final Provider<ModuleAccessChecker> permissionsProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<AlarmAndPresenceActions> alarmSaverProvider;

  /**
   * Supplies the FeatureSettings passed as the constructor's last parameter, featureToggles.
   */
  public final Provider<FeatureSettings> presenterProvider;

  public SettingsPresenterFactory(Provider<ApplicationSettings> settingsProvider,
      Provider<SettingsView> rfidReaderProvider,
      Provider<SessionUserPrefs> userSessionProvider,
      Provider<ModuleAccessChecker> permissionsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmAndPresenceActions> alarmSaverProvider,
      Provider<FeatureSettings> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.rfidReaderProvider = rfidReaderProvider;
    this.userSessionProvider = userSessionProvider;
    this.permissionsProvider = permissionsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmSaverProvider = alarmSaverProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Argument order must match the SettingsPresenter constructor, where dataManager comes before
    // alarmSaver, as here. Providers are read left to right, so a provider that throws stops the
    // later ones from being called.
    return new SettingsPresenter(
        settingsProvider.get(),
        rfidReaderProvider.get(),
        userSessionProvider.get(),
        permissionsProvider.get(),
        dataManagerProvider.get(),
        alarmSaverProvider.get(),
        presenterProvider.get());
  }
}
