/*
 * Stand-in for Realm Java (io.realm.RealmSchema): in-memory, no native library.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

/**
 * The tables and column infos of a Realm's model classes.
 */
public class RealmSchema {
    final BaseRealm realm;
    public final ColumnIndices columnIndices;
    /** The column indices under the name the project's code reads them by. */
    public final ColumnIndices f;

    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
        this.f = columnIndices;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = realm.configuration.getSchemaMediator();
        if (mediator == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return getTable(mediator.getSimpleClassName(clazz));
    }

    public Table getTable(String className) {
        return realm.sharedRealm.getTable(className);
    }

    /** The schema of a model class. */
    public RealmObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        return new RealmObjectSchema(realm, getTable(clazz));
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkIndices();
        return columnIndices.getColumnInfo(RealmProxyMediator.originalModelClass(clazz));
    }

    public void checkIndices() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }

    // Names the project's code calls (R8's names and an older one for the members above)
    public void a() {
        checkIndices();
    }

    public void checkColumnInfo() {
        checkIndices();
    }

    public Table h(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    public RealmObjectSchema f(Class<? extends RealmModel> clazz) {
        return getSchemaForClass(clazz);
    }
}
