/*
 * Holds the bytes of a license token, decoded from Base64 once at construction, together with its
 * validity dates and a label.
 */
package app.lock;

import android.util.Base64;

import java.util.Date;

public class LicenseToken {
	public final byte[] data;
	public final Date validFrom, validTo;
	public final String label;

	public LicenseToken(final Date validFrom, final Date validTo, final String base64TokenData, final String label) {
		this.validFrom = validFrom;
		this.validTo = validTo;
		this.data = Base64.decode(base64TokenData, Base64.NO_WRAP);
		this.label = label;
	}
}
