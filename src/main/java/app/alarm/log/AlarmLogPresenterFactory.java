package app.alarm.log;

import app.sync.ReferenceDataLoader;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.tesapp.data.DataManager;

/**
 * Builds a new AlarmLogPresenterImpl on each get(), so no instance is shared.
 */
public final class AlarmLogPresenterFactory implements e.a.b_2 {
  public final g.a.a<ReferenceDataLoader> referenceDataLoaderProvider;

  public final g.a.a<DataManager> dataManagerProvider;

  public final g.a.a<MainThreadHandler> mainThreadHandlerProvider;

  public AlarmLogPresenterFactory(g.a.a<ReferenceDataLoader> referenceDataLoaderProvider,
      g.a.a<DataManager> dataManagerProvider,
      g.a.a<MainThreadHandler> mainThreadHandlerProvider) {
    this.referenceDataLoaderProvider = referenceDataLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
  }

  @Override
  public AlarmLogPresenterImpl get() {
    // Argument order follows the presenter constructor: loader, then data manager, then
    // main-thread handler.
    return new AlarmLogPresenterImpl(
        referenceDataLoaderProvider.get(), 
        dataManagerProvider.get(), 
        mainThreadHandlerProvider.get()
        );
  }
}
