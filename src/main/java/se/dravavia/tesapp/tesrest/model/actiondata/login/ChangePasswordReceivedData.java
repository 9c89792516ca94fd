package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * The server's answer to a password change.
 */
public class ChangePasswordReceivedData {
    public String result;
}
