/*
 * Modes of the lock settings view; a successful config update sets DONE.
 */
package app.lock.settings;

public enum LockSettingsStep {
    REGISTER,
    UPDATE,
    DONE
}
