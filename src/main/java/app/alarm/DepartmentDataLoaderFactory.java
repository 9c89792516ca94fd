package app.alarm;

import e.a.b_2;

import g.a.a;

import app.sync.ReferenceDataLoader;
import se.dravavia.tesapp.data.DataManager;

/**
 * This factory is to provide {@link DepartmentDataLoader} instances.
 */
public final class DepartmentDataLoaderFactory implements b_2 {
  public final a<ReferenceDataLoader> actionsServiceProvider;

  public final a<DataManager> dataManagerProvider;

  public final a<SyncStatusProvider> alarmDataProvider;

  public DepartmentDataLoaderFactory(
      a<ReferenceDataLoader> actionsServiceProvider,
      a<DataManager> dataManagerProvider,
      a<SyncStatusProvider> alarmDataProvider) {
    this.actionsServiceProvider = actionsServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmDataProvider = alarmDataProvider;
  }

  /**
   * This factory is to provide {@link DepartmentDataLoader} instances.
   */
  @Override
  public Object get() {
    // Returns a new loader on each call, so every instance has its own pendingLoad. The third
    // provider value is passed in, but the constructor does not keep it.
    return new DepartmentDataLoader(
        actionsServiceProvider.get(),
        dataManagerProvider.get(),
        alarmDataProvider.get());
  }
}
