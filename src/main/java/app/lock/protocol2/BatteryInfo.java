/*
 * Mutable holder pairing an int code with an int level, both zero until set.
 */
package app.lock.protocol2;

public class BatteryInfo {
	public int code;
	public int level;

	public BatteryInfo() {
	}
}
