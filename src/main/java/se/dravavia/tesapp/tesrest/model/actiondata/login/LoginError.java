package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * Details of a refused login (for example an outdated app version).
 */
public class LoginError {
    public String requiredVersion;
}
