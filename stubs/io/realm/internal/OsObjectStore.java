/*
 * Stand-in for Realm Java (io.realm.internal.OsObjectStore): in-memory, no native library.
 */
package io.realm.internal;

/**
 * Schema version of a store, read and written through the store's handle.
 */
public class OsObjectStore {
    public static final long SCHEMA_NOT_VERSIONED = -1L;

    public static long nativeGetSchemaVersion(long sharedRealmPtr) {
        SharedRealm sharedRealm = NativeContext.find(sharedRealmPtr);
        return sharedRealm.schemaVersion;
    }

    public static void nativeSetSchemaVersion(long sharedRealmPtr, long schemaVersion) {
        SharedRealm sharedRealm = NativeContext.find(sharedRealmPtr);
        sharedRealm.checkInTransaction();
        sharedRealm.schemaVersion = schemaVersion;
    }
}
