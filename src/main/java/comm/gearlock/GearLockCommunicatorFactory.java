package comm.gearlock;

import app.sync.AlarmAndPresenceActions;

import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new GearLockCommunicator on each get call, reading both providers at that moment.
 */
public final class GearLockCommunicatorFactory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;
  public final g.a.a<AlarmAndPresenceActions> actionsProvider;

  public GearLockCommunicatorFactory(g.a.a<DataManager> dataManagerProvider, g.a.a<AlarmAndPresenceActions> actionsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public Object get() {
    return new GearLockCommunicator(dataManagerProvider.get(), actionsProvider.get());
  }
}
