/*
 * Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): in-memory, no native library.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * What every generated proxy offers. A proxy implements one name of each pair (the proxies call
 * them by both); the other name calls it.
 */
public interface RealmObjectProxy extends RealmModel {

    /** Binds the proxy to the realm, row and column info held in BaseRealm.objectContext. */
    default void realm$injectObjectContext() {
        r();
    }

    default void r() {
        realm$injectObjectContext();
    }

    default ProxyState<?> realmGet$proxyState() {
        return m();
    }

    default ProxyState<?> m() {
        return realmGet$proxyState();
    }

    /**
     * An unmanaged copy made by createDetachedCopy, with the smallest depth it was reached at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
