package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * The body of a refused password change: why (OLD_PASSWORD_WRONG, NEW_PASSWORD_INVALID) and the
 * message to show.
 */
public class ChangePasswordError {
    private String result;
    private String errorMessage;

    public String getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
