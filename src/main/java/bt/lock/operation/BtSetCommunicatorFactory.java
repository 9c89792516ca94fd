package bt.lock.operation;

import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new BtSetCommunicator on each get call, reading the DataManager from the provider at
 * that moment.
 */
public final class BtSetCommunicatorFactory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;

  public BtSetCommunicatorFactory(g.a.a<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new BtSetCommunicator(dataManagerProvider.get());
  }
}
