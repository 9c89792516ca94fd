package app.lss.start;

import app.alarm.DepartmentDataLoader;
import app.alarm.ModuleAccessChecker;
import app.alarm.WorkTypeLookup;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get call builds a new LssStartPresenter from the current value of all six providers. The
 * six types are distinct, so a reordered argument fails to compile instead of being swapped
 * silently.
 */
public final class LssStartPresenterFactory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;

  public final g.a.a<DepartmentDataLoader> shiftRepositoryProvider;

  public final g.a.a<SettingsView> shiftServiceProvider;

  public final g.a.a<WorkTypeLookup> personRepositoryProvider;

  public final g.a.a<SessionUserPrefs> rfidStoreProvider;

  public final g.a.a<ModuleAccessChecker> roleCheckerProvider;

  public LssStartPresenterFactory(g.a.a<DataManager> dataManagerProvider,
      g.a.a<DepartmentDataLoader> shiftRepositoryProvider,
      g.a.a<SettingsView> shiftServiceProvider,
      g.a.a<WorkTypeLookup> personRepositoryProvider,
      g.a.a<SessionUserPrefs> rfidStoreProvider,
      g.a.a<ModuleAccessChecker> roleCheckerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.shiftRepositoryProvider = shiftRepositoryProvider;
    this.shiftServiceProvider = shiftServiceProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.rfidStoreProvider = rfidStoreProvider;
    this.roleCheckerProvider = roleCheckerProvider;
  }

  @Override
  public Object get() {
    return new LssStartPresenter(dataManagerProvider.get(), shiftRepositoryProvider.get(),
        shiftServiceProvider.get(), personRepositoryProvider.get(), rfidStoreProvider.get(),
        roleCheckerProvider.get());
  }
}
