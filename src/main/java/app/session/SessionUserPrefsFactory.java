package app.session;

import android.content.Context;

public final class SessionUserPrefsFactory implements e.a.b_2 {

    public final g.a.a<Context> contextProvider;

    public SessionUserPrefsFactory(g.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override public Object get() {
        return new SessionUserPrefs(contextProvider.get());
    }
}
