package app.lock.protocol2;

public class DeviceInfo {
	public int version;
	public String username;
	public String token;
	public String secret;
	/** Lock info answers: product type, "hardware:software" versions, NEC id and serial number. */
	public int lockType;
	public String versions;
	public String necId;
	public String serialNumber;

	/**
	 * Starts at version 1 with no token or secret; username is also left null.
	 */
	public DeviceInfo() {
		token = null;
		secret = null;
		version = 1;
	}
}
