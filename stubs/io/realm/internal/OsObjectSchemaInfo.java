/*
 * Stand-in for Realm Java (io.realm.internal.OsObjectSchemaInfo and its Builder): in-memory, no
 * native library.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmFieldType;

/**
 * The schema of one model class: its stored properties in column order and its computed backlinks.
 */
public class OsObjectSchemaInfo {
    public final long nativePtr;
    /** The handle under the name the project's code reads it by. */
    public final long f_3;
    final String className;
    final List<Property> persistedProperties = new ArrayList<>();
    final List<Property> computedProperties = new ArrayList<>();

    /** A schema with the properties the builder collected, or none when builder is null. */
    public OsObjectSchemaInfo(String className, Builder builder) {
        this.className = className;
        if (builder != null) {
            persistedProperties.addAll(builder.persisted);
            computedProperties.addAll(builder.computed);
        }
        this.nativePtr = NativeContext.register(this);
        this.f_3 = nativePtr;
    }

    public String getClassName() {
        return className;
    }

    /** Adds the properties behind the given handles to the schema behind schemaPtr. */
    public static void nativeAddProperties(long schemaPtr, long[] persistedPtrs, long[] computedPtrs) {
        OsObjectSchemaInfo info = NativeContext.find(schemaPtr);
        for (long ptr : persistedPtrs) {
            info.persistedProperties.add(NativeContext.find(ptr));
        }
        for (long ptr : computedPtrs) {
            info.computedProperties.add(NativeContext.find(ptr));
        }
    }

    /**
     * Collects the properties of one class, stored ones in the order they are added.
     */
    public static class Builder {
        private final String className;
        private final List<Property> persisted;
        private final List<Property> computed;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.persisted = new ArrayList<>(persistedPropertyCapacity);
            this.computed = new ArrayList<>(computedPropertyCapacity);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            persisted.add(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            persisted.add(new Property(name, type, false, false, type == RealmFieldType.LIST, linkedClassName, null));
            return this;
        }

        public Builder addComputedLinkProperty(String name, String targetClassName, String targetFieldName) {
            computed.add(new Property(name, RealmFieldType.LINKING_OBJECTS, false, false, true, targetClassName, targetFieldName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, this);
        }

        public Builder c(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(name, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder b(String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(name, type, linkedClassName);
        }

        public Builder a(String name, String targetClassName, String targetFieldName) {
            return addComputedLinkProperty(name, targetClassName, targetFieldName);
        }

        public OsObjectSchemaInfo d() {
            return build();
        }
    }
}
