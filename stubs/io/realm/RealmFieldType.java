/*
 * Stand-in for Realm Java (io.realm.RealmFieldType): in-memory, no native library.
 */
package io.realm;

/**
 * Type of a column, with the code the schema calls pass around for it. The order is Realm's: the
 * project's code tells INTEGER, FLOAT and DOUBLE apart by ordinal (0, 5 and 6).
 */
public enum RealmFieldType {
    INTEGER(0),
    BOOLEAN(1),
    STRING(2),
    BINARY(4),
    DATE(8),
    FLOAT(9),
    DOUBLE(10),
    OBJECT(12),
    LIST(13),
    LINKING_OBJECTS(14);

    private final int nativeValue;

    RealmFieldType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }

    public static RealmFieldType fromNativeValue(int value) {
        for (RealmFieldType type : values()) {
            if (type.nativeValue == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid native Realm type: " + value);
    }
}
