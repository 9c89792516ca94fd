/*
 * Dependency-injection factory for NavigationHelper; each get() asks both providers once and
 * returns a new helper, with the module access checker passed as navigationState and the session
 * manager as permissionState.
 */
package app.renvedor;

import app.alarm.ModuleAccessChecker;
import app.session.SessionManager;

public final class NavigationHelperFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<ModuleAccessChecker> navigationStateProvider;
  public final javax.inject.Provider<SessionManager> permissionStateProvider;

  public NavigationHelperFactory(javax.inject.Provider<ModuleAccessChecker> navigationStateProvider, javax.inject.Provider<SessionManager> permissionStateProvider) {
    this.navigationStateProvider = navigationStateProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public Object get() {
    return new NavigationHelper(navigationStateProvider.get(), permissionStateProvider.get());
  }
}
