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
    public final RealmSchema m;

    DynamicRealm(RealmCache cache) {
        super(cache, null);
        final RealmConfiguration configuration = cache.e;

        IntConsumer initializer = new IntConsumer() {
            @Override
            public void accept(int refCount) {
                // Only done while no other instance is counted for this path.
                if (refCount > 0) {
                    return;
                }
                if (cache.e.p) {
                    return;
                }

                // The schema version is written only while it still reads -1.
                long previousVersion = OsObjectStore.nativeGetSchemaVersion(DynamicRealm.this.j.getNativePtr());
                if (previousVersion != -1L) {
                    return;
                }

                // The version is read again inside the transaction, so a version another writer
                // set between the first read and beginTransaction is left alone.
                DynamicRealm.this.j.beginTransaction();
                if (OsObjectStore.nativeGetSchemaVersion(DynamicRealm.this.j.getNativePtr()) == -1L) {
                    OsObjectStore.nativeSetSchemaVersion(DynamicRealm.this.j.getNativePtr(), -1L);
                }
                DynamicRealm.this.j.commitTransaction();
            }
        };

        // RealmCache.a_4 and then the per-path cache are held while the initializer runs, so the
        // count it sees cannot change before it decides.
        synchronized (RealmCache.a_4) {
            RealmCache realmCache = RealmCache.c(configuration.f_3, false);
            if (realmCache == null) {
                // With no cache for this path, no other instance exists, and the count is taken as
                // 0.
                initializer.accept(/* refCount */0);
            } else {
                synchronized (realmCache) {
                    initializer.accept(realmCache.d());
                }
            }
        }

        this.m = new MutableRealmSchema(this);
    }

    @Override
    public RealmSchema getSchema() {
        return m;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }

        return RealmCache.b(configuration, DynamicRealm.class);

    }

    DynamicRealm(SharedRealm sharedRealm) {
        super(sharedRealm);
        this.m = new MutableRealmSchema(this);
    }

}
