package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * A password change.
 */
public class ChangePasswordSentData {
    public String username;
    public String oldPassword;
    public String newPassword;

    public ChangePasswordSentData(String username, String oldPassword, String newPassword) {
        this.username = username;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
