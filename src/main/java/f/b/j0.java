package f.b;

import io.realm.internal.OsObjectStore;
import io.realm.internal.SharedRealm;

import java.util.function.IntConsumer;

public class j0 extends q {
    public final z2 m;

    public j0(j2 cache) {
        super(cache, null);
        final l2 configuration = cache.e;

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
                long previousVersion = OsObjectStore.nativeGetSchemaVersion(j0.this.j.getNativePtr());
                if (previousVersion != -1L) {
                    return;
                }

                // The version is read again inside the transaction, so a version another writer
                // set between the first read and beginTransaction is left alone.
                j0.this.j.beginTransaction();
                if (OsObjectStore.nativeGetSchemaVersion(j0.this.j.getNativePtr()) == -1L) {
                    OsObjectStore.nativeSetSchemaVersion(j0.this.j.getNativePtr(), -1L);
                }
                j0.this.j.commitTransaction();
            }
        };

        // j2.a_4 and then the per-path cache are held while the initializer runs, so the count it
        // sees cannot change before it decides.
        synchronized (j2.a_4) {
            j2 realmCache = j2.c(configuration.f_3, false);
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

        this.m = new k1(this);
    }

    @Override
    public z2 J() {
        return m;
    }

    public static j0 U(l2 configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }

        return j2.b(configuration, j0.class);

    }

    public j0(SharedRealm sharedRealm) {
        super(sharedRealm);
        this.m = new k1(this);
    }

}
