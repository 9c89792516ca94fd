/*
 * A Dagger factory that builds a new LockHistoryPresenter on each get call, taking a DataManager
 * from its provider at that moment.
 */
package app.lock.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class LockHistoryPresenterFactory implements Factory {
  private final Provider<DataManager> dataManagerProvider;

  public LockHistoryPresenterFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new LockHistoryPresenter(dataManagerProvider.get());
  }
}
