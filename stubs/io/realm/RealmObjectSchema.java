/*
 * Stand-in for Realm Java (io.realm.RealmObjectSchema): in-memory, no native library.
 */
package io.realm;

import java.util.Arrays;
import java.util.Locale;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

/**
 * The schema of one model class: its table, and the columns its field names stand for.
 */
public class RealmObjectSchema {
    final BaseRealm realm;
    final Table table;
    /** The table under the name the project's code reads it by (R8's name). */
    public final Table e;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
        this.e = table;
    }

    /** The column of a field of this class; throws if there is none. */
    long getAndCheckFieldIndex(String fieldName) {
        long index = table.getColumnIndex(fieldName);
        if (index == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field does not exist: " + fieldName);
        }
        return index;
    }

    /**
     * The columns and tables of a field path whose last field has one of validColumnTypes (any
     * type when none is given).
     */
    FieldDescriptor getColumnIndices(String fieldDescription, RealmFieldType... validColumnTypes) {
        String[] names = fieldDescription.split("\\.");
        long[] columns = new long[names.length];
        long[] tables = new long[names.length];
        Table current = table;
        for (int i = 0; i < names.length; i++) {
            long column = current.getColumnIndex(names[i]);
            if (column == Table.NO_MATCH) {
                throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in class '%s'.", names[i], current.getName()));
            }
            columns[i] = column;
            tables[i] = current.nativePtr;
            if (i < names.length - 1) {
                current = current.getLinkTarget(column);
            }
        }
        RealmFieldType type = current.getColumnType(columns[names.length - 1]);
        if (validColumnTypes.length > 0 && !Arrays.asList(validColumnTypes).contains(type)) {
            throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' in class '%s' is of invalid type '%s'.",
                    names[names.length - 1], current.getName(), type));
        }
        return new FieldDescriptor(columns, tables);
    }

    // Names the project's code calls (R8's names for the members above)
    public long e(String fieldName) {
        return getAndCheckFieldIndex(fieldName);
    }

    public FieldDescriptor h(String fieldDescription, RealmFieldType... validColumnTypes) {
        return getColumnIndices(fieldDescription, validColumnTypes);
    }
}
