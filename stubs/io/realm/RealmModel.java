/*
 * Stand-in for Realm Java (io.realm.RealmModel): in-memory, no native library.
 */
package io.realm;

/**
 * Marks a class whose objects can be stored in a Realm.
 */
public interface RealmModel {
}
