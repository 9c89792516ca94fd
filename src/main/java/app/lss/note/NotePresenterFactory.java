package app.lss.note;

import app.alarm.WorkTypeLookup;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get call builds a new PresencePresenter, asking the four providers for their current values
 * in constructor order. Nothing is cached, so every call returns a separate presenter.
 */
public final class NotePresenterFactory implements e.a.b_2 {
  public final g.a.a<WorkTypeLookup> dataProvider;

  public final g.a.a<SettingsView> sessionProvider;

  public final g.a.a<DataManager> dataManagerProvider;

  public final g.a.a<SessionUserPrefs> repositoryProvider;

  public NotePresenterFactory(
      g.a.a<WorkTypeLookup> dataProvider,
      g.a.a<SettingsView> sessionProvider,
      g.a.a<DataManager> dataManagerProvider,
      g.a.a<SessionUserPrefs> repositoryProvider) {
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new PresencePresenter(
        dataProvider.get(),
        sessionProvider.get(),
        dataManagerProvider.get(),
        repositoryProvider.get());
  }
}
