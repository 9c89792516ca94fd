/*
 * Dagger factory that builds a new RelayAckPresenter on each get() call, asking each of its three
 * providers once per call.
 */
package app.ui.visit;

import app.alarm.DataBundle;
import app.alarm.RelayRepository;
import app.messages.ContextHolder;

public final class RelayAckPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ContextHolder> notificationRepositoryProvider;
    public final javax.inject.Provider<RelayRepository> relayRepositoryProvider;
    public final javax.inject.Provider<DataBundle> navigatorProvider;
    
    public RelayAckPresenterFactory(javax.inject.Provider<ContextHolder> notificationRepositoryProvider, javax.inject.Provider<RelayRepository> relayRepositoryProvider, javax.inject.Provider<DataBundle> navigatorProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.relayRepositoryProvider = relayRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }
    
    @Override
    public Object get() {
        // The arguments follow constructor order. The ContextHolder provider feeds the navigator
        // parameter, the RelayRepository provider feeds the repository, and the DataBundle
        // provider feeds the storage parameter.
        return new RelayAckPresenter((ContextHolder) notificationRepositoryProvider.get(), (RelayRepository) relayRepositoryProvider.get(), (DataBundle) navigatorProvider.get());
    }
}
