/*
 * Plain holder for lock and unlock motion limits plus hard current limits, whose toString prints
 * one CRLF-ended "name: value" line per field. The lines pair the min and max times for lock and
 * unlock first, so their order differs from the field order. hardCurrentDerivateUnlock is printed
 * under the label hardCurrentDerivateLimit. hardCurrentBoostTime and holdTimeUnlock start at -2,
 * and while they keep that value their lines are left out.
 */
package app.lock.protocol;

public class LockParameters {
	public int minTimeLock;
	public int maxTimeLock;
	public int bumpLimitLock;
	public int bumpLengthLock;
	public int slopeLimitLock;

	public int minTimeUnlock;
	public int maxTimeUnlock;
	public int bumpLimitUnlock;
	public int bumpLengthUnlock;
	public int slopeLimitUnlock;

	public int hardDropLimit;
	public int hardCurrentLimit;
	public int hardCurrentDerivateUnlock;
	public int hardCurrentBoostTime = -2;
	public int holdTimeUnlock = -2;

	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append("minTimeLock: ").append(minTimeLock).append("\r\n");
		s.append("minTimeUnlock: ").append(minTimeUnlock).append("\r\n");
		s.append("maxTimeLock: ").append(maxTimeLock).append("\r\n");
		s.append("maxTimeUnlock: ").append(maxTimeUnlock).append("\r\n");
		s.append("bumpLimitLock: ").append(bumpLimitLock).append("\r\n");
		s.append("slopeLimitLock: ").append(slopeLimitLock).append("\r\n");
		s.append("bumpLengthLock: ").append(bumpLengthLock).append("\r\n");

		s.append("bumpLimitUnlock: ").append(bumpLimitUnlock).append("\r\n");
		s.append("slopeLimitUnlock: ").append(slopeLimitUnlock).append("\r\n");
		s.append("bumpLengthUnlock: ").append(bumpLengthUnlock).append("\r\n");
		s.append("hardDropLimit: ").append(hardDropLimit).append("\r\n");
		s.append("hardCurrentLimit: ").append(hardCurrentLimit).append("\r\n");
		s.append("hardCurrentDerivateLimit: ").append(hardCurrentDerivateUnlock).append("\r\n");
		if (hardCurrentBoostTime != -2) {
			s.append("hardCurrentBoostTime: ").append(hardCurrentBoostTime).append("\r\n");
		}
		if (holdTimeUnlock != -2) {
			s.append("holdTimeUnlock: ").append(holdTimeUnlock).append("\r\n");
		}
		return s.toString();
	}
}
