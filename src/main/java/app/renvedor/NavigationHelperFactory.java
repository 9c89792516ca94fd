package app.renvedor;

import app.alarm.ModuleAccessChecker;
import app.session.SessionManager;

/**
 * Each get() builds a new NavigationHelper from the values the providers give at that moment;
 * nothing is cached.
 */
public final class NavigationHelperFactory implements e.a.b_2 {
  public final g.a.a<ModuleAccessChecker> navigationStateProvider;
  public final g.a.a<SessionManager> permissionStateProvider;

  public NavigationHelperFactory(g.a.a<ModuleAccessChecker> navigationStateProvider, g.a.a<SessionManager> permissionStateProvider) {
    this.navigationStateProvider = navigationStateProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public Object get() {
    return new NavigationHelper(navigationStateProvider.get(), permissionStateProvider.get());
  }
}
