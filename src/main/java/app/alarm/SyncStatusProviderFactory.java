/*
 * Dagger factory that creates a new SyncStatusProvider on each get() call, wrapping the reference
 * data loader its provider supplies.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.sync.ReferenceDataLoader;

public final class SyncStatusProviderFactory implements Factory {
    public SyncStatusProviderFactory(
            Provider<ReferenceDataLoader> sourceProvider
    ) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        return new SyncStatusProvider(sourceProvider.get());
    }

    public final Provider<ReferenceDataLoader> sourceProvider;
}
