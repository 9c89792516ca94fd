/*
 * Dagger factory that builds a new ApplicationSettings on every get call. It asks the injected
 * provider for the Context at that moment, not when the factory is constructed.
 */
package se.dravavia.tesapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationSettings_Factory implements Factory<ApplicationSettings> {
    private final Provider<Context> contextProvider;

    public ApplicationSettings_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ApplicationSettings get() {
        return new ApplicationSettings(contextProvider.get());
    }

    public static Factory<ApplicationSettings> create(Provider<Context> contextProvider) {
        return new ApplicationSettings_Factory(contextProvider);
    }
}
