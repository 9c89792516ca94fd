/*
 * Dagger factory that builds a new DepartmentDataLoader on each get() call, asking each of its
 * three providers for a value in the order of the loader's constructor parameters.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.sync.ReferenceDataLoader;
import se.dravavia.tesapp.data.DataManager;

/**
 * This factory is to provide {@link DepartmentDataLoader} instances.
 */
public final class DepartmentDataLoaderFactory implements Factory {
  /**
   * Supplies the ReferenceDataLoader whose server handler, session and writer the loader uses for
   * its requests.
   */
  public final Provider<ReferenceDataLoader> actionsServiceProvider;

  /**
   * Supplies the DataManager used for department lookups and firmware checks.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SyncStatusProvider> alarmDataProvider;

  public DepartmentDataLoaderFactory(
      Provider<ReferenceDataLoader> actionsServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SyncStatusProvider> alarmDataProvider) {
    this.actionsServiceProvider = actionsServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmDataProvider = alarmDataProvider;
  }

  /**
   * This factory is to provide {@link DepartmentDataLoader} instances.
   */
  @Override
  public Object get() {
    return new DepartmentDataLoader(
        actionsServiceProvider.get(),
        dataManagerProvider.get(),
        alarmDataProvider.get());
  }
}
