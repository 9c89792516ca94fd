/*
 * Dagger factory that builds a new OngoingPresenter on every get call. It pulls a DataManager and
 * a SettingsView from the two providers at that moment and keeps no reference to the result.
 */
package ongoing.alarms;

import app.navigation.SettingsView;
import se.dravavia.tesapp.data.DataManager;

public final class OngoingPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DataManager> dataManagerProvider;
    public final javax.inject.Provider<SettingsView> repositoryProvider;

    public OngoingPresenterFactory(javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SettingsView> repositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new OngoingPresenter((DataManager) this.dataManagerProvider.get(), (SettingsView) this.repositoryProvider.get());
    }
}
