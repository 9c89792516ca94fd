package app.alarm;

import e.a.b_2;

import g.a.a;

import app.sync.ReferenceDataLoader;

/**
 * Creates a new SyncStatusProvider on every get call from the current loader.
 */
public final class SyncStatusProviderFactory implements b_2 {
    public SyncStatusProviderFactory(
            a<ReferenceDataLoader> sourceProvider
    ) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        return new SyncStatusProvider(sourceProvider.get());
    }

    public final a<ReferenceDataLoader> sourceProvider;
}
