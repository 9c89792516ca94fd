/*
 * Stand-in for Realm Java (io.realm.OrderedRealmCollection): in-memory, no native library.
 */
package io.realm;

import java.util.List;

/**
 * A RealmCollection with an order: results or a list.
 */
public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);
}
