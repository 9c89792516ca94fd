package app.alarm.history;

import se.dravavia.tesapp.data.DataManager;

/**
 * Every get() builds a new presenter with a freshly provided DataManager.
 */
public final class AlarmHistoryPresenter_Factory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;

  public AlarmHistoryPresenter_Factory(g.a.a<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return new AlarmHistoryPresenter(dataManagerProvider.get());
  }

}
