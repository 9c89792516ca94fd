/*
 * Builds a new LssShiftHistoryPresenter on each get call, taking a data manager and a SettingsView
 * from its two providers at that moment. Nothing is cached, so each call yields a separate
 * presenter.
 */
package app.lss.history;

import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LssShiftHistoryPresenterFactory implements Factory {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SettingsView> repositoryProvider;

  public LssShiftHistoryPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SettingsView> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new LssShiftHistoryPresenter(dataManagerProvider.get(), repositoryProvider.get());
  }
}
