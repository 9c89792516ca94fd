/*
 * Dagger factory that builds a new ChatPresenter on every get call, calling each of its three
 * providers once. The provider stored as sessionProvider supplies the ReferenceDataLoader passed
 * as the presenter's third argument. get returns a raw Object, so callers must cast it to the
 * presenter type.
 */
package o.a.b.presenter.chat;

import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

public final class ChatPresenterFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<DataManager> dataManagerProvider;
    public final javax.inject.Provider<AlarmAndPresenceActions> actionHandlerProvider;
    public final javax.inject.Provider<ReferenceDataLoader> sessionProvider;


    public ChatPresenterFactory(javax.inject.Provider<DataManager> dataManagerProvider,
                                javax.inject.Provider<AlarmAndPresenceActions> actionHandlerProvider,
                                javax.inject.Provider<ReferenceDataLoader> sessionProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.actionHandlerProvider = actionHandlerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new ChatPresenter(
                this.dataManagerProvider.get(),
                this.actionHandlerProvider.get(),
                this.sessionProvider.get()
        );
    }
}
