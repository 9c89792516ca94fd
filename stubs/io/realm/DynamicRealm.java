/*
 * Stand-in for Realm Java (io.realm.DynamicRealm): in-memory, no native library.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.SharedRealm;

import java.util.function.IntConsumer;

/**
 * A Realm read and written by class name, without model classes.
 */
public class DynamicRealm extends BaseRealm {
    public final RealmSchema schema;

    DynamicRealm(RealmCache cache) {
        super(cache, null);
        final RealmConfiguration configuration = cache.configuration;

        IntConsumer initializer = new IntConsumer() {
            @Override
            public void accept(int refCount) {
                // Only done while no other instance is counted for this path.
                if (refCount > 0) {
                    return;
                }
                if (cache.configuration.isReadOnly()) {
                    return;
                }

                // The schema version is written only while it still reads -1.
                long previousVersion = OsObjectStore.nativeGetSchemaVersion(DynamicRealm.this.sharedRealm.getNativePtr());
                if (previousVersion != -1L) {
                    return;
                }

                // The version is read again inside the transaction, so a version another writer
                // set between the first read and beginTransaction is left alone.
                DynamicRealm.this.sharedRealm.beginTransaction();
                if (OsObjectStore.nativeGetSchemaVersion(DynamicRealm.this.sharedRealm.getNativePtr()) == -1L) {
                    OsObjectStore.nativeSetSchemaVersion(DynamicRealm.this.sharedRealm.getNativePtr(), -1L);
                }
                DynamicRealm.this.sharedRealm.commitTransaction();
            }
        };

        // RealmCache.cachesMap and then the per-path cache are held while the initializer runs, so
        // the count it sees cannot change before it decides.
        synchronized (RealmCache.cachesMap) {
            RealmCache realmCache = RealmCache.getCache(configuration.getPath());
            if (realmCache == null) {
                // With no cache for this path, no other instance exists, and the count is taken as
                // 0.
                initializer.accept(/* refCount */0);
            } else {
                synchronized (realmCache) {
                    initializer.accept(realmCache.getTotalGlobalRefCount());
                }
            }
        }

        this.schema = new MutableRealmSchema(this);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }

        return RealmCache.createRealmOrGetFromCache(configuration, DynamicRealm.class);

    }

    DynamicRealm(SharedRealm sharedRealm) {
        super(sharedRealm);
        this.schema = new MutableRealmSchema(this);
    }

}
