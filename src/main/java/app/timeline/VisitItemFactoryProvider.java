package app.timeline;

import android.content.Context;

import se.dravavia.tesapp.data.DataManager;
import app.session.SessionUserPrefs;

/**
 * Each get() builds a new VisitItemFactory from fresh provider values. The constructor takes
 * dataManager, context and helper in that order, which differs from the field order.
 */
public final class VisitItemFactoryProvider implements e.a.b_2 {
    public final g.a.a<Context> contextProvider;
    public final g.a.a<DataManager> dataManagerProvider;
    public final g.a.a<SessionUserPrefs> helperProvider;

    public VisitItemFactoryProvider(g.a.a<DataManager> lazyProvider, g.a.a<Context> lazyProvider2, g.a.a<SessionUserPrefs> lazyProvider3) {
        this.dataManagerProvider = lazyProvider;
        this.contextProvider = lazyProvider2;
        this.helperProvider = lazyProvider3;
    }

    @Override
    public Object get() {
        return new VisitItemFactory(this.dataManagerProvider.get(), this.contextProvider.get(), this.helperProvider.get());
    }
}
