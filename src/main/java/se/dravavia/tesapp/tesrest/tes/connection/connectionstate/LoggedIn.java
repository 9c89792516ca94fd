package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

/**
 * A state with a session: the token sent with each call, the user and the alarm server's uuid.
 */
public interface LoggedIn {
    String getToken();

    String getUserId();

    String getDM80Uuid();
}
