package app.lss.note;

import app.alarm.WorkTypeLookup;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get call builds a new WorkShiftPresenter, asking the four providers for their current values
 * in constructor order. Nothing is cached, so every call returns a separate presenter.
 */
public final class NotePresenterFactory implements Factory {
  public final Provider<WorkTypeLookup> dataProvider;

  public final Provider<SettingsView> sessionProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SessionUserPrefs> repositoryProvider;

  public NotePresenterFactory(
      Provider<WorkTypeLookup> dataProvider,
      Provider<SettingsView> sessionProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionUserPrefs> repositoryProvider) {
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new WorkShiftPresenter(
        dataProvider.get(),
        sessionProvider.get(),
        dataManagerProvider.get(),
        repositoryProvider.get());
  }
}
