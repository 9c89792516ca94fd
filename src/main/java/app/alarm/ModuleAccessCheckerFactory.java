package app.alarm;

import e.a.b_2;

import g.a.a;

import se.dravavia.tesapp.data.DataManager;
import app.session.SessionUserPrefs;

/**
 * This factory is to provide {@link ModuleAccessChecker} instances.
 */
public final class ModuleAccessCheckerFactory implements b_2 {
  public final a<DataManager> dataManagerProvider;

  public final a<SessionUserPrefs> userSessionProvider;

  public ModuleAccessCheckerFactory(
      a<DataManager> dataManagerProvider,
      a<SessionUserPrefs> userSessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * This factory is to provide {@link ModuleAccessChecker} instances.
   */
  @Override
  public Object get() {
    // Each call reads both providers and builds a new checker. Nothing is cached in this factory.
    return new ModuleAccessChecker(dataManagerProvider.get(), userSessionProvider.get());
  }
}
