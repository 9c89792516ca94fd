package app.ble.gatt;

import java.util.Date;

/**
 * The key a lock connection authenticates with: the lock's address, the validity window (as epoch
 * seconds, or as dates read in the user's time zone) and the secret that answers the lock's
 * challenge. LockConnection writes the window in its init packet.
 */
public class Command {

    public static final String TAG = "Command";

    public final String address;
    public final byte[] secret;
    public int startSeconds;
    public int endSeconds;
    public Date startDate;
    public Date endDate;
    /**
     * The user's time zone offset in hours, or null; the dates are shifted by the difference to
     * the device's own offset.
     */
    public String timeZoneOffset;

    public Command(long validFromSeconds, long validUntilSeconds, byte[] secret, String address) {
        this.startSeconds = (int) validFromSeconds;
        this.endSeconds = (int) validUntilSeconds;
        this.secret = secret;
        this.address = address;
    }

    public Command(Date validFrom, Date validUntil, byte[] secret, String address, String timeZoneOffset) {
        this.startDate = validFrom;
        this.endDate = validUntil;
        this.secret = secret;
        this.address = address;
        this.timeZoneOffset = timeZoneOffset;
    }
}
