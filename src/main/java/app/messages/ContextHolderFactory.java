package app.messages;

import android.content.Context;

import e.a.b_2;

/**
 * Each get() builds a new ContextHolder and reads the Context provider again.
 */
public final class ContextHolderFactory implements b_2 {
    public final g.a.a<Context> contextProvider;

    public ContextHolderFactory(g.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ContextHolder(contextProvider.get());
    }
}
