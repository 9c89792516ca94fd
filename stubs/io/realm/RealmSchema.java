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

    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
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

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkIndices();
        return columnIndices.getColumnInfo(RealmProxyMediator.originalModelClass(clazz));
    }

    public void checkIndices() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }
}
