/*
 * Dagger factory that builds a new GearLockSettings on each get call, taking the data manager from
 * its provider when get runs.
 */
package comm.gearlock;

import se.dravavia.tesapp.data.DataManager;

public final class GearLockSettingsFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<DataManager> dataManagerProvider;

  public GearLockSettingsFactory(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new GearLockSettings(dataManagerProvider.get());
  }
}
