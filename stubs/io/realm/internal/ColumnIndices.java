/*
 * Stand-in for Realm Java (io.realm.internal.ColumnIndices): in-memory, no native library.
 */
package io.realm.internal;

import java.util.Map;

import io.realm.RealmModel;

/**
 * The column info of every model class of a Realm.
 */
public final class ColumnIndices {
    private final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfo;

    public ColumnIndices(Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfo) {
        this.classToColumnInfo = classToColumnInfo;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = classToColumnInfo.get(clazz);
        if (columnInfo == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return columnInfo;
    }

    /** getColumnInfo under the name the project's code calls it by. */
    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }
}
