/*
 * Dagger factory that builds a new ContextHolder on every get call, using whatever Context the
 * injected provider returns at that moment.
 */
package app.messages;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextHolderFactory implements Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public ContextHolderFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ContextHolder(contextProvider.get());
    }
}
