/*
 * Dagger factory that builds a new BtLockUpgradeCommunicator on each get call. The four providers
 * are stored as given, and none is resolved until get runs, so each call pulls fresh values at
 * that moment.
 */
package bt.lock.operation;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

public final class BtLockUpgradeCommunicatorFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<DataManager> dataManagerProvider;
  public final javax.inject.Provider<AlarmAndPresenceActions> actionsProvider;
  public final javax.inject.Provider<ReferenceDataLoader> referenceDataLoaderProvider;
  public final javax.inject.Provider<SessionUserPrefs> prefsProvider;

  public BtLockUpgradeCommunicatorFactory(
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<AlarmAndPresenceActions> actionsProvider,
      javax.inject.Provider<ReferenceDataLoader> referenceDataLoaderProvider, javax.inject.Provider<SessionUserPrefs> prefsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.actionsProvider = actionsProvider;
    this.referenceDataLoaderProvider = referenceDataLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    return new BtLockUpgradeCommunicator(
        dataManagerProvider.get(), actionsProvider.get(), referenceDataLoaderProvider.get(), prefsProvider.get());
  }
}
