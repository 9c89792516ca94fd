package ongoing.alarms;

import app.navigation.SettingsView;
import se.dravavia.tesapp.data.DataManager;

/**
 * Each get() builds a new OngoingPresenter, taking the data manager and settings view from their
 * providers at that moment.
 */
public final class OngoingPresenterFactory implements e.a.b_2 {
    public final g.a.a<DataManager> dataManagerProvider;
    public final g.a.a<SettingsView> repositoryProvider;

    public OngoingPresenterFactory(g.a.a<DataManager> dataManagerProvider, g.a.a<SettingsView> repositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new OngoingPresenter((DataManager) this.dataManagerProvider.get(), (SettingsView) this.repositoryProvider.get());
    }
}
