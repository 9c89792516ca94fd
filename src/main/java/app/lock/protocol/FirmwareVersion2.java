/*
 * Describes a lock firmware build by hardware revision, software revision, vendor code and a
 * packed version number. parseVersion packs a dotted "major.minor.revision" string into that
 * number, and toString unpacks it again for display. Two instances are equal when all four fields
 * match, and the copy constructor duplicates all four fields.
 */
package app.lock.protocol;

import app.util.AppUtils;

import java.io.Serializable;

public class FirmwareVersion2 implements Serializable {
	public int hardwareRevision;
	public int softwareRevision;
	// 1 = NEC  2 = BC
	public int vendor;
	/**
	 * Integer version code:
	<pre>
	 *     [2]           [1]         [0]
	 * +-----------+-----------+-----------+
	 * |   MAJOR   |   MINOR   |  REVISION |
	 * +-----------+-----------+-----------+
	 * 8 bits      8 bits      8 bits
	</pre>
	 */
	public int firmwareVersion;

	/**
	 *
	 * @param version version in pattern "xx.yy.zz"
	 * @return binary formated version
	 * @throws IllegalArgumentException if the version cannot be parsed
	 */
	public static int parseVersion(final String version) throws IllegalArgumentException {
		try {
			final String[] s = AppUtils.splitTrimmed(version, '.');
			// Each part is shifted into its own byte; "1.2.3" gives (1 << 16) | (2 << 8) | 3 =
			// 66051 (0x010203). Missing parts or non-numeric text raise an exception that becomes
			// IllegalArgumentException below.
			return (Integer.parseInt(s[0]) << 16) | (Integer.parseInt(s[1]) << 8) | Integer.parseInt(s[2]);
		} catch (final Exception e) {
			throw new IllegalArgumentException("Bad version number: " + version);
		}
	}

	public FirmwareVersion2() {
	}

	public FirmwareVersion2(final FirmwareVersion2 other) {
		super();
		hardwareRevision = other.hardwareRevision;
		softwareRevision = other.softwareRevision;
		vendor = other.vendor;
		firmwareVersion = other.firmwareVersion;
	}

	@Override
	public boolean equals(final Object o) {
		try {
			final FirmwareVersion2 other = (FirmwareVersion2) o;
			return other.softwareRevision == softwareRevision
					&& other.hardwareRevision == hardwareRevision
					&& other.vendor == vendor
					&& other.firmwareVersion == firmwareVersion;
		} catch (final ClassCastException e) {
			return false;
		}
	}

	@Override
	public String toString() {
		// No separator is placed between the vendor and the version; hardware 3, software 5,
		// vendor 1 and version 0x010203 print as "H3_S5_NEC1.2.3".
		return new StringBuffer()
				.append('H').append(hardwareRevision)
				.append('_')
				.append('S').append(softwareRevision)
				.append('_')
				.append(vendor == 1 ? "NEC" : vendor == 2 ? "BC" : "UNKNOWN")
				.append((firmwareVersion >>> 16) & 0xff).append('.').append((firmwareVersion >>> 8) & 0xff).append('.').append(firmwareVersion & 0xff).toString();
	}
}
