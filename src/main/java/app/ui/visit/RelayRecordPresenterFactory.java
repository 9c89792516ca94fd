/*
 * Dagger factory that returns a new RelayRecordPresenter, built from the AlarmAndPresenceActions
 * provider, on every get(), so calls do not share a presenter.
 */
package app.ui.visit;

import app.sync.AlarmAndPresenceActions;

public final class RelayRecordPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AlarmAndPresenceActions> repositoryProvider;
    
    public RelayRecordPresenterFactory(javax.inject.Provider<AlarmAndPresenceActions> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    
    @Override
    public Object get() {
        return new RelayRecordPresenter((AlarmAndPresenceActions) repositoryProvider.get());
    }
}
