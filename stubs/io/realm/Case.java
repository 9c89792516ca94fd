/*
 * Stand-in for Realm Java (io.realm.Case): in-memory, no native library.
 */
package io.realm;

/**
 * Whether a string condition tells upper and lower case apart.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
