/*
 * Dagger factory that builds a separate GearLockCommunicator on each get call. It resolves the
 * data manager and presence actions from their providers only when get runs.
 */
package comm.gearlock;

import app.sync.AlarmAndPresenceActions;

import se.dravavia.tesapp.data.DataManager;

public final class GearLockCommunicatorFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<DataManager> dataManagerProvider;
  public final javax.inject.Provider<AlarmAndPresenceActions> actionsProvider;

  public GearLockCommunicatorFactory(javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<AlarmAndPresenceActions> actionsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public Object get() {
    return new GearLockCommunicator(dataManagerProvider.get(), actionsProvider.get());
  }
}
