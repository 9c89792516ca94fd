/*
 * Dagger factory that builds a new ToastHelper on every get() call from the context its provider
 * returns; it caches nothing itself.
 */
package app.dialog;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ToastHelperFactory implements Factory<ToastHelper> {
    public final Provider<Context> contextProvider;

    public ToastHelperFactory(Provider<Context> contextProvider2) {
        contextProvider = contextProvider2;
    }

    @Override
    public ToastHelper get() {
        return new ToastHelper(contextProvider.get());
    }
}
