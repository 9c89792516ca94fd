/*
 * Turns a list of TimeRange type/value pairs into typed audio, lock, button, warning and
 * transmit-power settings in one constructor pass. Each pair's type code selects the field it
 * fills; codes that match no constant are skipped, and a repeated code overwrites the earlier
 * value. Enum-valued codes are range-checked first, so a bad index falls back to the first
 * constant. The raw flag words and transmit byte are collected during the loop and decoded into
 * booleans and enums only after it ends. toString prints the result as one summary line.
 */
package app.lock.protocol2;

import java.util.List;

public class ConnectionTiming {
	public AudioMode audio;
	public int audioLevel;
	public int audioDuration;

	public LockMode lock;
	public int direction;
	public int lockLevel;
	public boolean boost;
	public boolean reedEnabled;

	public boolean warnSound;
	public boolean warnLight;

	public ButtonMode button;

	public TxPower txPower;

	public enum TxPower {
		NORMAL,
		REDUCED,
		BOOSTED
	}

	public enum AudioMode {
		OFF,
		LOW,
		HIGH
	}

	public enum LockMode {
		NORMAL,
		SPRING,
		LATCH,
		LATCH_PLUS,
		SECURE
	}

	public enum ButtonMode {
		DISABLED,
		LOCK,
		UNLOCK,
		TOGGLE
	}

	// TIMING VALUES
	private static final int TIMING_AUDIO_LVL = 4;
	private static final int TIMING_AUDIO_DURATION = 6;

	private static final int TIMING_LOCK_LVL = 12;

	private static final int TIMING_AUDIO = 0x02;
	private static final int TIMING_LOCK = 0x08;

	private static final int TIMING_BUTTON = 0x10;
	private static final int TIMING_REED = 0x0e;

	private static final int TIMING_FLAGS = 0x0a;
	private static final int TIMING_WARN_FLAGS = 0x14;
	private static final int TIMING_TX_POWER = 0x4c;

	public ConnectionTiming(List<TimeRange> ranges) {
		int flags = 0;
		int warnFlags = 0;

		// This value is kept when no transmit-power pair arrives; -8 matches neither case of the
		// later switch, so the default gives NORMAL.
		byte txPower = (byte) 0xf8;

		for (TimeRange range : ranges) {
			int value = range.value;

			if (range.type == TIMING_AUDIO) {
				// An out-of-range index would throw in values()[value]. For example, audio value 3
				// equals the three-constant length and becomes 0, giving OFF.
				if (value < 0 || value >= AudioMode.values().length) {
					value = 0;
				}
			}

			if (range.type == TIMING_LOCK) {
				if (value < 0 || value >= LockMode.values().length) {
					value = 0;
				}
			}

			if (range.type == TIMING_BUTTON) {
				if (value < 0 || value >= ButtonMode.values().length) {
					value = 0;
				}
			}

			switch (range.type) {
				case TIMING_AUDIO:
					audio = AudioMode.values()[value];
					break;
				case TIMING_REED:
					reedEnabled = value != 0;
					break;
				case TIMING_FLAGS:
					flags = value;
					break;
				case TIMING_WARN_FLAGS:
					warnFlags = value;
					break;
				case TIMING_LOCK:
					lock = LockMode.values()[value];
					break;
				case TIMING_LOCK_LVL:
					lockLevel = value;
					break;
				case TIMING_AUDIO_LVL:
					audioLevel = value;
					break;
				case TIMING_AUDIO_DURATION:
					audioDuration = value;
					break;
				case TIMING_BUTTON:
					button = ButtonMode.values()[value];
					break;
				case TIMING_TX_POWER:
					// The cast keeps the low 8 bits: value 0xF0 (240) becomes -16 and maps to
					// REDUCED, while value 0 or 256 becomes 0 and maps to BOOSTED.
					txPower = (byte) value;
					break;
				default:
			}
		}

		// direction: 2 = counter-clockwise, 1 = clockwise
		if ((flags & 0x01) == 0x01) {
			direction = 2;
		} else {
			direction = 1;
		}

		boost = (flags & 0x02) == 0x02;

		// The warning switches are bits 15 and 14: 0xC000 turns on both sound and light, and
		// 0x8000 turns on only sound.
		warnSound = (warnFlags & 0x8000) == 0x8000;
		warnLight = (warnFlags & 0x4000) == 0x4000;

		switch (txPower) {
			case -0x10:
				this.txPower = TxPower.REDUCED;
				break;
			case 0x00:
				this.txPower = TxPower.BOOSTED;
				break;
			default:
				this.txPower = TxPower.NORMAL;
				break;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Audio.");
		sb.append(audio);
		sb.append("(");
		sb.append(audioLevel);
		sb.append("|");
		sb.append(audioDuration);
		sb.append(") ");

		sb.append("Lock.");
		sb.append(lock);
		sb.append("(");
		sb.append((direction == 2) ? "CCW" : "CW");
		sb.append("|");
		sb.append(lockLevel);
		if (boost) {
			sb.append("|boost");
		}
		if (reedEnabled) {
			sb.append("|reed");
		}
		sb.append(") ");

		sb.append("Button.");
		sb.append(button);
		sb.append(" ");

		if (warnSound && warnLight) {
			sb.append("Warn(sound|light) ");
		} else {
			if (warnSound) {
				sb.append("Warn(sound) ");
			}
			if (warnLight) {
				sb.append("Warn(light) ");
			}
		}

		sb.append("TX.");
		sb.append(txPower);

		return sb.toString();
	}
}
