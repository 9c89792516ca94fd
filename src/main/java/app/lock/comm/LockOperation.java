/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.lock.comm;

public interface LockOperation {
}
