/*
 * Stand-in for Realm Java (io.realm.ObjectChangeSet): in-memory, no native library.
 */
package io.realm;

/**
 * What changed in an object, as passed to a RealmObjectChangeListener.
 */
public interface ObjectChangeSet {
    boolean isDeleted();
}
