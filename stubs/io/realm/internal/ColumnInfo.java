/*
 * Stand-in for Realm Java (io.realm.internal.ColumnInfo): in-memory, no native library.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Column indexes of one model class, looked up by property name in its schema. Each proxy
 * subclasses it with one field per column.
 */
public abstract class ColumnInfo {
    private final Map<String, String> backlinkSources = new HashMap<>();

    protected ColumnInfo(int columnCount) {
    }

    /** The index of a stored property: its position among the stored properties of the class. */
    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.persistedProperties.indexOf(findProperty(columnName, objectSchemaInfo));
    }

    protected final long b(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(columnName, objectSchemaInfo);
    }

    /** Notes that the computed property name lists the rows of sourceTableName linking here by sourceFieldName. */
    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String name, String sourceTableName, String sourceFieldName) {
        findProperty(sourceFieldName, schemaInfo.getObjectSchemaInfo(sourceTableName));
        backlinkSources.put(name, sourceTableName + "." + sourceFieldName);
    }

    private static Property findProperty(String name, OsObjectSchemaInfo objectSchemaInfo) {
        for (Property property : objectSchemaInfo.persistedProperties) {
            if (property.name.equals(name)) {
                return property;
            }
        }
        throw new IllegalArgumentException("Property '" + name + "' is not in class '" + objectSchemaInfo.getClassName() + "'.");
    }

    /**
     * Copies every column index of src into dst. A proxy's column info overrides this or c, its
     * other name; each calls the other.
     */
    protected void copy(ColumnInfo src, ColumnInfo dst) {
        c(src, dst);
    }

    // Names the project's code calls (R8's names for the members above)
    protected void c(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }

    protected final void a(OsSchemaInfo schemaInfo, String name, String sourceTableName, String sourceFieldName) {
        addBacklinkDetails(schemaInfo, name, sourceTableName, sourceFieldName);
    }
}
