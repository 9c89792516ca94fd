package app.personnel;

import app.alarm.ModuleAccessChecker;
import app.alarm.WorkShiftController;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import e.a.b_2;
import g.a.a;
import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new presenter on each get(). The view is attached later through attachView.
 */
public final class PersonnelActivityPresenterImplFactory
    implements b_2<PersonnelActivityPresenterImpl> {
  public final a<DataManager> dataManagerProvider;

  public final a<SettingsView> settingsViewProvider;

  public final a<WorkShiftController> workShiftControllerProvider;

  public final a<ModuleAccessChecker> moduleAccessCheckerProvider;

  public final a<SessionUserPrefs> sessionUserPrefsProvider;

  public final a<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public PersonnelActivityPresenterImplFactory(
      a<DataManager> dataManagerProvider,
      a<SettingsView> settingsViewProvider,
      a<WorkShiftController> workShiftControllerProvider,
      a<ModuleAccessChecker> moduleAccessCheckerProvider,
      a<SessionUserPrefs> sessionUserPrefsProvider,
      a<AlarmAndPresenceActions> alarmAndPresenceActionsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.settingsViewProvider = settingsViewProvider;
    this.workShiftControllerProvider = workShiftControllerProvider;
    this.moduleAccessCheckerProvider = moduleAccessCheckerProvider;
    this.sessionUserPrefsProvider = sessionUserPrefsProvider;
    this.alarmAndPresenceActionsProvider = alarmAndPresenceActionsProvider;
  }

  @Override
  public PersonnelActivityPresenterImpl get() {
    // The arguments are passed in the presenter constructor's order. Swapping two of them with the
    // same type would go unnoticed.
    return new PersonnelActivityPresenterImpl(
        dataManagerProvider.get(),
        settingsViewProvider.get(),
        workShiftControllerProvider.get(),
        moduleAccessCheckerProvider.get(),
        sessionUserPrefsProvider.get(),
        alarmAndPresenceActionsProvider.get());
  }
}
