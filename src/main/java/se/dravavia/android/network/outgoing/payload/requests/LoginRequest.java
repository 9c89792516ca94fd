package se.dravavia.android.network.outgoing.payload.requests;

/**
 * Login request of the alarm server protocol.
 */
public class LoginRequest {

    /**
     * The device settings a login is made with.
     */
    public interface DeviceSettings {
        String getPhoneName();

        String getPhoneNumber();

        String getPrimaryAddress();

        String getSecondaryAddress();
    }
}
