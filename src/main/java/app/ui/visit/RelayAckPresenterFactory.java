package app.ui.visit;

import app.alarm.DataBundle;
import app.alarm.RelayRepository;
import app.messages.ContextHolder;

/**
 * Builds a new RelayAckPresenter on every get().
 */
public final class RelayAckPresenterFactory implements e.a.b_2 {
    public final g.a.a<ContextHolder> notificationRepositoryProvider;
    public final g.a.a<RelayRepository> relayRepositoryProvider;
    public final g.a.a<DataBundle> navigatorProvider;
    
    public RelayAckPresenterFactory(g.a.a<ContextHolder> notificationRepositoryProvider, g.a.a<RelayRepository> relayRepositoryProvider, g.a.a<DataBundle> navigatorProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.relayRepositoryProvider = relayRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }
    
    @Override
    public Object get() {
        // Arguments are passed in constructor order. The field names do not match the types they
        // hold.
        return new RelayAckPresenter((ContextHolder) notificationRepositoryProvider.get(), (RelayRepository) relayRepositoryProvider.get(), (DataBundle) navigatorProvider.get());
    }
}
