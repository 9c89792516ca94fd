/*
 * Stand-in for Realm Java (io.realm.RealmChangeListener): in-memory, no native library.
 */
package io.realm;

/**
 * Called after a write transaction that changed the Realm, results or object it listens to.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
