/*
 * Stand-in for Realm Java (io.realm.log.RealmLogger): in-memory, no native library.
 */
package io.realm.log;

/**
 * Receives what Realm logs.
 */
public interface RealmLogger {
    void log(int level, String tag, Throwable throwable, String message);
}
