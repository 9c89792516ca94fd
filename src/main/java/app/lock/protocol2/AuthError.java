/*
 * Enumerates two authentication failure kinds, for an expired key and an invalid one.
 */
package app.lock.protocol2;

public enum AuthError {
	AUTH_EXPIRED_KEY,
	AUTH_INVALID_KEY,
}
