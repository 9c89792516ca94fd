/*
 * Dagger factory that builds a new VisitItemFactory on each get call, pulling a DataManager, a
 * Context and a SessionUserPrefs from its three providers. The constructor takes these in the
 * order data manager, context, prefs, so wiring must pass the providers in that order.
 */
package app.timeline;

import android.content.Context;

import se.dravavia.tesapp.data.DataManager;
import app.session.SessionUserPrefs;

public final class VisitItemFactoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<DataManager> dataManagerProvider;
    public final javax.inject.Provider<SessionUserPrefs> helperProvider;

    public VisitItemFactoryProvider(javax.inject.Provider<DataManager> lazyProvider, javax.inject.Provider<Context> lazyProvider2, javax.inject.Provider<SessionUserPrefs> lazyProvider3) {
        this.dataManagerProvider = lazyProvider;
        this.contextProvider = lazyProvider2;
        this.helperProvider = lazyProvider3;
    }

    @Override
    public Object get() {
        return new VisitItemFactory(this.dataManagerProvider.get(), this.contextProvider.get(), this.helperProvider.get());
    }
}
