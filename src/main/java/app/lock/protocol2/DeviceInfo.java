package app.lock.protocol2;

public class DeviceInfo {
	public int version;
	public String username;
	public String token;
	public String secret;

	/**
	 * Starts at version 1 with no token or secret; username is also left null.
	 */
	public DeviceInfo() {
		token = null;
		secret = null;
		version = 1;
	}
}
