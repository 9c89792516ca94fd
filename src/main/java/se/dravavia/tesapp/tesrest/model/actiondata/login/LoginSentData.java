package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * Credentials and device data sent with a login.
 */
public class LoginSentData {
    public String username;
    public String password;
    public String phoneModel;
    public String phoneNumber;
    public String deviceId;
    public String phoneName;
    public String simCardOperator;
    public String osVersion;
    public String manufacturer;
    public String appType;
    public String twoFactor;
    public String twoFactorType;
}
