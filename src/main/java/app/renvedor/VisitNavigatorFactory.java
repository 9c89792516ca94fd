/*
 * Dependency-injection factory that constructs a fresh VisitNavigator on each get() call. It pulls
 * one value from each of its four providers per call and passes them in the order the providers
 * are declared: activity, data manager, settings view, then module access checker.
 */
package app.renvedor;

import app.activity.base.BaseActivity;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

public final class VisitNavigatorFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BaseActivity> activityProvider;
  public final javax.inject.Provider<DataManager> dataManagerProvider;
  public final javax.inject.Provider<SettingsView> visitActionsProvider;
  public final javax.inject.Provider<ModuleAccessChecker> permissionsProvider;

  public VisitNavigatorFactory(javax.inject.Provider<BaseActivity> activityProvider, javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SettingsView> visitActionsProvider, javax.inject.Provider<ModuleAccessChecker> permissionsProvider) {
    this.activityProvider = activityProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.visitActionsProvider = visitActionsProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public Object get() {
    // The settings view goes third and the access checker fourth to match VisitNavigator's
    // parameter order; since the types differ, swapping them would fail to compile.
    return new VisitNavigator(activityProvider.get(), dataManagerProvider.get(), visitActionsProvider.get(), permissionsProvider.get());
  }
}
