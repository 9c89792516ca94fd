package comm.gearlock;

import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new GearLockSettings on each get call.
 */
public final class GearLockSettingsFactory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;

  public GearLockSettingsFactory(g.a.a<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new GearLockSettings(dataManagerProvider.get());
  }
}
