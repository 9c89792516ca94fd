/*
 * Stand-in for Realm Java (io.realm.exceptions.RealmPrimaryKeyConstraintException): in-memory, no
 * native library.
 */
package io.realm.exceptions;

/**
 * An object was to be stored with a primary key value that another object of its class already has.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
