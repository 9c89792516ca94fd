/*
 * Stand-in for Realm Java (io.realm.MutableRealmSchema): in-memory, no native library.
 */
package io.realm;

/**
 * The schema of a DynamicRealm: tables by class name, without model classes or column infos.
 */
class MutableRealmSchema extends RealmSchema {
    MutableRealmSchema(BaseRealm realm) {
        super(realm, null);
    }
}
