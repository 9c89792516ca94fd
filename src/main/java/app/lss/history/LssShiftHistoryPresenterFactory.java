package app.lss.history;

import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get call builds a fresh presenter from the current values of both providers, in constructor
 * order.
 */
public final class LssShiftHistoryPresenterFactory implements e.a.b_2 {
  public final g.a.a<DataManager> dataManagerProvider;

  public final g.a.a<SettingsView> repositoryProvider;

  public LssShiftHistoryPresenterFactory(g.a.a<DataManager> dataManagerProvider,
      g.a.a<SettingsView> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new LssShiftHistoryPresenter(dataManagerProvider.get(), repositoryProvider.get());
  }
}
