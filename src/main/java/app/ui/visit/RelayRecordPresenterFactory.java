package app.ui.visit;

import app.sync.AlarmAndPresenceActions;

/**
 * Builds a new RelayRecordPresenter on every get(), using the provided repository.
 */
public final class RelayRecordPresenterFactory implements e.a.b_2 {
    public final g.a.a<AlarmAndPresenceActions> repositoryProvider;
    
    public RelayRecordPresenterFactory(g.a.a<AlarmAndPresenceActions> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    
    @Override
    public Object get() {
        return new RelayRecordPresenter((AlarmAndPresenceActions) repositoryProvider.get());
    }
}
