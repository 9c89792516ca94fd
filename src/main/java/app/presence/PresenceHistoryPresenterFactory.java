package app.presence;

import se.dravavia.tesapp.data.DataManager;

public final class PresenceHistoryPresenterFactory implements e.a.b_2 {

    public final g.a.a<DataManager> dataManagerProvider;

    public PresenceHistoryPresenterFactory(g.a.a<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new PresenceHistoryPresenterImpl(dataManagerProvider.get());
    }
}
