/*
 * Stand-in for Realm Java (io.realm.exceptions.RealmException): in-memory, no native library.
 */
package io.realm.exceptions;

/**
 * A Realm operation failed.
 */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
