/*
 * Builds a new SessionUserPrefs from the provided Context on each get(), without caching one
 * itself.
 */
package app.session;

import android.content.Context;

public final class SessionUserPrefsFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Context> contextProvider;

    public SessionUserPrefsFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override public Object get() {
        return new SessionUserPrefs(contextProvider.get());
    }
}
