/*
 * Stand-in for Realm Java (io.realm.RealmCache): in-memory, no native library.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * The open Realm instances of one path: one per thread, each counted so that it closes when every
 * getInstance has been matched by a close.
 */
public final class RealmCache {
    /** Every RealmCache by path; also the lock under which caches are looked up. */
    public static final Map<String, RealmCache> cachesMap = new HashMap<>();

    public final RealmConfiguration configuration;

    private final Map<String, BaseRealm> realms = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();

    private RealmCache(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    private static String key(Class<?> realmClass) {
        return Thread.currentThread().getId() + ":" + realmClass.getName();
    }

    /** The instance of this thread for configuration, opened if there is none; counted once more. */
    @SuppressWarnings("unchecked")
    public static <E extends BaseRealm> E createRealmOrGetFromCache(RealmConfiguration configuration, Class<E> realmClass) {
        synchronized (cachesMap) {
            RealmCache cache = cachesMap.get(configuration.getPath());
            if (cache == null) {
                cache = new RealmCache(configuration);
                cachesMap.put(configuration.getPath(), cache);
            }
            synchronized (cache) {
                String key = key(realmClass);
                BaseRealm realm = cache.realms.get(key);
                if (realm == null) {
                    realm = new Realm(cache);
                    cache.realms.put(key, realm);
                    cache.counts.put(key, 0);
                }
                cache.counts.put(key, cache.counts.get(key) + 1);
                return (E) realm;
            }
        }
    }

    /** Counts one close of realm; the last one closes it. */
    synchronized void release(BaseRealm realm) {
        String key = realm.threadId + ":" + realm.getClass().getName();
        Integer count = counts.get(key);
        if (count == null || realms.get(key) != realm) {
            return;
        }
        if (count > 1) {
            counts.put(key, count - 1);
            return;
        }
        counts.remove(key);
        realms.remove(key);
        realm.doClose();
    }
}
