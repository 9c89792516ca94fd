/*
 * Builds AlarmLogPresenterImpl instances for Dagger from three providers, calling each one once
 * per get() and passing the results in constructor order. The MainThreadHandler is accepted where
 * the presenter stores a Handler. Nothing is cached, so each get() returns a new presenter.
 */
package app.alarm.log;

import app.sync.ReferenceDataLoader;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.tesapp.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmLogPresenterFactory implements Factory {
  public final Provider<ReferenceDataLoader> referenceDataLoaderProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<MainThreadHandler> mainThreadHandlerProvider;

  public AlarmLogPresenterFactory(Provider<ReferenceDataLoader> referenceDataLoaderProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<MainThreadHandler> mainThreadHandlerProvider) {
    this.referenceDataLoaderProvider = referenceDataLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
  }

  @Override
  public AlarmLogPresenterImpl get() {
    return new AlarmLogPresenterImpl(
        referenceDataLoaderProvider.get(), 
        dataManagerProvider.get(), 
        mainThreadHandlerProvider.get()
        );
  }
}
