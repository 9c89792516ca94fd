package se.dravavia.tesapp.tesrest.actionhandler;

/**
 * The server no longer accepts the session (401), or there is no session to run actions in.
 */
public class SessionExpired extends RuntimeException {
}
