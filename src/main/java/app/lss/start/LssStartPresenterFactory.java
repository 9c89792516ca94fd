/*
 * Builds a new LssStartPresenter on each get call, pulling the data manager, department loader,
 * SettingsView, WorkTypeLookup, SessionUserPrefs and ModuleAccessChecker from their providers in
 * constructor order. Nothing is cached, so each call yields a separate presenter built from
 * whatever the providers return at that moment.
 */
package app.lss.start;

import app.alarm.DepartmentDataLoader;
import app.alarm.ModuleAccessChecker;
import app.alarm.WorkTypeLookup;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LssStartPresenterFactory implements Factory {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<DepartmentDataLoader> shiftRepositoryProvider;

  public final Provider<SettingsView> shiftServiceProvider;

  public final Provider<WorkTypeLookup> personRepositoryProvider;

  public final Provider<SessionUserPrefs> rfidStoreProvider;

  public final Provider<ModuleAccessChecker> roleCheckerProvider;

  public LssStartPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<DepartmentDataLoader> shiftRepositoryProvider,
      Provider<SettingsView> shiftServiceProvider,
      Provider<WorkTypeLookup> personRepositoryProvider,
      Provider<SessionUserPrefs> rfidStoreProvider,
      Provider<ModuleAccessChecker> roleCheckerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.shiftRepositoryProvider = shiftRepositoryProvider;
    this.shiftServiceProvider = shiftServiceProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.rfidStoreProvider = rfidStoreProvider;
    this.roleCheckerProvider = roleCheckerProvider;
  }

  @Override
  public Object get() {
    // Argument order follows the LssStartPresenter constructor. The six types all differ, so a
    // misordered call would not compile.
    return new LssStartPresenter(dataManagerProvider.get(), shiftRepositoryProvider.get(),
        shiftServiceProvider.get(), personRepositoryProvider.get(), rfidStoreProvider.get(),
        roleCheckerProvider.get());
  }
}
