/*
 * Dagger factory that builds a new PresenceHistoryPresenterImpl on each get(), giving it the
 * DataManager that the provider returns at that moment.
 */
package app.presence;

import se.dravavia.tesapp.data.DataManager;

public final class PresenceHistoryPresenterFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<DataManager> dataManagerProvider;

    public PresenceHistoryPresenterFactory(javax.inject.Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new PresenceHistoryPresenterImpl(dataManagerProvider.get());
    }
}
