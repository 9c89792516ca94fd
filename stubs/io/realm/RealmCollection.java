/*
 * Stand-in for Realm Java (io.realm.RealmCollection): in-memory, no native library.
 */
package io.realm;

import java.util.Collection;

/**
 * A collection of objects of a Realm (results or a list).
 */
public interface RealmCollection<E> extends Collection<E> {
    RealmQuery<E> where();

    /** where() under the name the project's code calls it by (R8's name). */
    default RealmQuery<E> b() {
        return where();
    }

    boolean deleteAllFromRealm();

    boolean isLoaded();

    boolean load();

    boolean isValid();

    boolean isManaged();
}
