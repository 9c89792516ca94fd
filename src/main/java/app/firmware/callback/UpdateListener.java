/*
 * Declares no methods, so any class can implement it without adding code.
 */
package app.firmware.callback;

public interface UpdateListener {
}
