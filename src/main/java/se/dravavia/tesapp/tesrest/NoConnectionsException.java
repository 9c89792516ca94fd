package se.dravavia.tesapp.tesrest;

/**
 * Thrown when the server handler has no connection to run on.
 */
public class NoConnectionsException extends RuntimeException {
}
