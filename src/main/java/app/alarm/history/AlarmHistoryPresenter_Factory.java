/*
 * Implements Dagger's Factory. Each get() builds a new AlarmHistoryPresenter with a DataManager
 * taken from the provider at that moment, so callers of get() never share a presenter.
 */
package app.alarm.history;

import se.dravavia.tesapp.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmHistoryPresenter_Factory implements Factory {
  public final Provider<DataManager> dataManagerProvider;

  public AlarmHistoryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new AlarmHistoryPresenter(dataManagerProvider.get());
  }

}
