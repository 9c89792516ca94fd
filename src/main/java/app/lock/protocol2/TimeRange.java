/*
 * Immutable pair of an int type code and its value; ConnectionTiming switches on the type to
 * decide which setting the value fills.
 */
package app.lock.protocol2;

public class TimeRange {
	public final int type;
	public final int value;

	public TimeRange(int type, int value) {
		this.type = type;
		this.value = value;
	}
}
