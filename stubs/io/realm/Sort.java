/*
 * Stand-in for Realm Java (io.realm.Sort): in-memory, no native library.
 */
package io.realm;

/**
 * Sort order of a field.
 */
public enum Sort {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean value;

    Sort(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
