package se.dravavia.tesapp.tesrest.model.actiondata.connection;

/**
 * Whether the server authenticates users externally (web login).
 */
public class IsExternalReceivedData {
    public boolean isExternalAuth;
}
