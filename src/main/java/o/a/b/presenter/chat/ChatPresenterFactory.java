package o.a.b.presenter.chat;

import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get builds a new ChatPresenter, so no instance is shared between calls.
 */
public final class ChatPresenterFactory implements e.a.b_2 {

    public final g.a.a<DataManager> dataManagerProvider;
    public final g.a.a<AlarmAndPresenceActions> actionHandlerProvider;
    /**
     * Supplies the ReferenceDataLoader passed as the presenter's third constructor argument.
     */
    public final g.a.a<ReferenceDataLoader> sessionProvider;


    public ChatPresenterFactory(g.a.a<DataManager> dataManagerProvider,
                                g.a.a<AlarmAndPresenceActions> actionHandlerProvider,
                                g.a.a<ReferenceDataLoader> sessionProvider) {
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
