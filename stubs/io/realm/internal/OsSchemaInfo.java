/*
 * Stand-in for Realm Java (io.realm.internal.OsSchemaInfo): in-memory, no native library.
 */
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The schemas of all classes of a Realm, by class name.
 */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> objectSchemas = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            objectSchemas.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = objectSchemas.get(className);
        if (info == null) {
            throw new IllegalStateException("Class '" + className + "' is not part of the schema.");
        }
        return info;
    }

    public OsObjectSchemaInfo a(String className) {
        return getObjectSchemaInfo(className);
    }
}
