package app.alarm;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.sync.ReferenceDataLoader;

/**
 * Wraps the status updates of the reference data loader
 */
public class SyncStatusProvider {

    public final ReferenceDataLoader source;

    /**
     * Constructs a new instance of the provider
     *
     * @param source the loader of the reference data
     */
    public SyncStatusProvider(
            ReferenceDataLoader source
    ) {
        this.source = source;
    }

    /**
     * @return a completable that completes when the status updates complete
     */
    public synchronized Completable observeStatus() {
        // Each call wraps the loader's current status stream in a new object. synchronized
        // serialises concurrent callers on this instance.
        Observable updates = source.loadReferenceData();
        return updates.ignoreElements();
    }
}
