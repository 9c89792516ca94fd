/*
 * Dagger factory that builds a new ModuleAccessChecker on each get() call from the DataManager and
 * session prefs providers.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import app.session.SessionUserPrefs;

/**
 * This factory is to provide {@link ModuleAccessChecker} instances.
 */
public final class ModuleAccessCheckerFactory implements Factory {
  /**
   * Supplies the DataManager used for department lookups.
   */
  public final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the session prefs whose modules, roles and ALL_MODULES set the checker reads.
   */
  public final Provider<SessionUserPrefs> userSessionProvider;

  public ModuleAccessCheckerFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SessionUserPrefs> userSessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * This factory is to provide {@link ModuleAccessChecker} instances.
   */
  @Override
  public Object get() {
    return new ModuleAccessChecker(dataManagerProvider.get(), userSessionProvider.get());
  }
}
