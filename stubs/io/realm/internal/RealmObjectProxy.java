/*
 * Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): in-memory, no native library.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * What every generated proxy offers. A proxy implements one name of each ring (the proxies call
 * them by every name); each of the other names calls the next one round the ring.
 */
public interface RealmObjectProxy extends RealmModel {

    /** Binds the proxy to the realm, row and column info held in BaseRealm.objectContext. */
    default void realm$injectObjectContext() {
        r();
    }

    default void r() {
        injectObjectContext();
    }

    default void injectObjectContext() {
        initRealmState();
    }

    default void initRealmState() {
        realm$injectObjectContext();
    }

    default ProxyState<?> realmGet$proxyState() {
        return m();
    }

    default ProxyState<?> m() {
        return getProxyState();
    }

    default ProxyState<?> getProxyState() {
        return realmGet$proxyState();
    }

    /**
     * An unmanaged copy made by createDetachedCopy, with the smallest depth it was reached at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        /**
         * minDepth and object under the names some proxies use (R8's names). An entry is only
         * read and written by the proxy of its object's class, which uses one pair throughout.
         */
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.minDepth = a = minDepth;
            this.object = b = object;
        }
    }
}
