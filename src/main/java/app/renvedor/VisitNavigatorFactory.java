package app.renvedor;

import app.activity.base.BaseActivity;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get() builds a new VisitNavigator, reading activity, data manager, settings view and access
 * checker from the providers at that moment; nothing is cached.
 */
public final class VisitNavigatorFactory implements e.a.b_2 {
  public final g.a.a<BaseActivity> activityProvider;
  public final g.a.a<DataManager> dataManagerProvider;
  public final g.a.a<SettingsView> visitActionsProvider;
  public final g.a.a<ModuleAccessChecker> permissionsProvider;

  public VisitNavigatorFactory(g.a.a<BaseActivity> activityProvider, g.a.a<DataManager> dataManagerProvider, g.a.a<SettingsView> visitActionsProvider, g.a.a<ModuleAccessChecker> permissionsProvider) {
    this.activityProvider = activityProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.visitActionsProvider = visitActionsProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public Object get() {
    return new VisitNavigator(activityProvider.get(), dataManagerProvider.get(), visitActionsProvider.get(), permissionsProvider.get());
  }
}
