/*
 * Stand-in for Realm Java (io.realm.internal.Property): in-memory, no native library.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * One property of a class schema: a stored column, or a computed backlink.
 */
public class Property {
    /** Set in a type code when the column may hold null. */
    public static final int TYPE_NULLABLE = 64;

    public final String name;
    public final RealmFieldType type;
    public final boolean primaryKey;
    public final boolean indexed;
    public final boolean required;
    /** Class of the linked objects for OBJECT, LIST and LINKING_OBJECTS, else null. */
    public final String linkedClassName;
    /** For a backlink, the link field in linkedClassName that points here. */
    public final String linkOriginPropertyName;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required,
             String linkedClassName, String linkOriginPropertyName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedClassName = linkedClassName;
        this.linkOriginPropertyName = linkOriginPropertyName;
    }

    /** The type code for a field type: its native value, with TYPE_NULLABLE unless required. */
    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        return fieldType.getNativeValue() | (isRequired ? 0 : TYPE_NULLABLE);
    }

    public static int a(RealmFieldType fieldType, boolean isRequired) {
        return convertFromRealmFieldType(fieldType, isRequired);
    }

    /** Creates a stored, non-link property from its type code and returns its handle. */
    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        RealmFieldType fieldType = RealmFieldType.fromNativeValue(type & ~TYPE_NULLABLE);
        boolean required = (type & TYPE_NULLABLE) == 0;
        return NativeContext.register(new Property(name, fieldType, isPrimary, isIndexed, required, null, null));
    }
}
