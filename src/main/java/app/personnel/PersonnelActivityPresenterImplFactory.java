/*
 * Dagger factory for PersonnelActivityPresenterImpl that holds one provider per constructor
 * argument and builds a new presenter whenever get() is called. Because each call returns a fresh
 * presenter, its activity and view fields start empty for every instance, and state is never
 * shared between presenters through this factory.
 */
package app.personnel;

import app.alarm.ModuleAccessChecker;
import app.alarm.WorkShiftController;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

public final class PersonnelActivityPresenterImplFactory
    implements Factory<PersonnelActivityPresenterImpl> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SettingsView> settingsViewProvider;

  public final Provider<WorkShiftController> workShiftControllerProvider;

  public final Provider<ModuleAccessChecker> moduleAccessCheckerProvider;

  public final Provider<SessionUserPrefs> sessionUserPrefsProvider;

  public final Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public PersonnelActivityPresenterImplFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SettingsView> settingsViewProvider,
      Provider<WorkShiftController> workShiftControllerProvider,
      Provider<ModuleAccessChecker> moduleAccessCheckerProvider,
      Provider<SessionUserPrefs> sessionUserPrefsProvider,
      Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.settingsViewProvider = settingsViewProvider;
    this.workShiftControllerProvider = workShiftControllerProvider;
    this.moduleAccessCheckerProvider = moduleAccessCheckerProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
    this.alarmAndPresenceActionsProvider = alarmAndPresenceActionsProvider;
  }

  /**
   * Dependencies are fetched again on every call and passed in constructor order: data manager,
   * settings view, work-shift controller, module access checker, session preferences, actions.
   */
  @Override
  public PersonnelActivityPresenterImpl get() {
    return new PersonnelActivityPresenterImpl(
        dataManagerProvider.get(),
        settingsViewProvider.get(),
        workShiftControllerProvider.get(),
        moduleAccessCheckerProvider.get(),
        sessionUserPrefsProvider.get(),
        alarmAndPresenceActionsProvider.get());
  }
}
