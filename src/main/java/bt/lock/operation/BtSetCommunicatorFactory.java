/*
 * Dagger factory that builds a new BtSetCommunicator on each get call, taking the data manager
 * from its provider at that moment.
 */
package bt.lock.operation;

import se.dravavia.tesapp.data.DataManager;

public final class BtSetCommunicatorFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<DataManager> dataManagerProvider;

  public BtSetCommunicatorFactory(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new BtSetCommunicator(dataManagerProvider.get());
  }
}
