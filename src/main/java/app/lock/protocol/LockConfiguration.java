/*
 * Plain holder for a lock's configuration values, whose toString prints one "name: value" line per
 * field with CRLF endings. The serial number is turned into text with the platform default
 * charset. batteryLowLevel starts at -2, and while it keeps that value its line is left out.
 */
package app.lock.protocol;

public class LockConfiguration {
	public boolean mountedRight;
	public boolean motorOption;
	public int batteryGoodLevelThreshold;
	public int batteryBadLevelThreshold;
	public int sessionMaxTime;
	public int minimumWakeTime;
	public int lockType;
	public boolean soundEnabled;
	public byte[] serialNumber = new byte[10];
	public int batteryLowLevel = -2;

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("IsMountedRight: ").append(mountedRight).append("\r\n");
		s.append("motorOption: ").append(motorOption).append("\r\n");
		s.append("batteryGoodLevelThreshold: ").append(batteryGoodLevelThreshold).append("\r\n");
		s.append("batteryBadLevelThreshold: ").append(batteryBadLevelThreshold).append("\r\n");
		s.append("sessionMaxTime: ").append(sessionMaxTime).append("\r\n");
		s.append("minimumWakeTime: ").append(minimumWakeTime).append("\r\n");
		s.append("lockType: ").append(lockType).append("\r\n");
		s.append("isSoundEnabled: ").append(soundEnabled).append("\r\n");
		s.append("serialNumber: ").append(new String(serialNumber)).append("\r\n");
		if (batteryLowLevel != -2) {
			s.append("batteryLowlevel: ").append(batteryLowLevel).append("\r\n");
		}
		return s.toString();
	}
}
