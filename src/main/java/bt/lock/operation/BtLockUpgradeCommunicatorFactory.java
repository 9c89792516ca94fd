package bt.lock.operation;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new BtLockUpgradeCommunicator on each get call. Each of the four providers is read
 * once, in constructor argument order, so every communicator gets the values current at that
 * moment.
 */
public final class BtLockUpgradeCommunicatorFactory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;
  public final g.a.a<AlarmAndPresenceActions> actionsProvider;
  public final g.a.a<ReferenceDataLoader> referenceDataLoaderProvider;
  public final g.a.a<SessionUserPrefs> prefsProvider;

  public BtLockUpgradeCommunicatorFactory(
      g.a.a<DataManager> dataManagerProvider, g.a.a<AlarmAndPresenceActions> actionsProvider,
      g.a.a<ReferenceDataLoader> referenceDataLoaderProvider, g.a.a<SessionUserPrefs> prefsProvider) {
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
